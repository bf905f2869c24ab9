/*
 * Routes most DownloadManager calls either to a download service in another process, reached
 * through a binder, or to an in-process LocalDownloadManager. onServiceConnected wraps the binder
 * into remoteService and onServiceDisconnected clears it. Each method reads that field once, calls
 * the remote side when it is set, and otherwise falls back to the local manager, does nothing, or
 * returns null, false, 0 or -1. A RemoteException is printed and turned into the same kind of
 * default, without trying the local manager. Specs, snapshots, listeners, infos and states are
 * converted by DataConverter on the way across. In multi-process mode, a listener registered on
 * connect copies completion and failure events into the local status store and chunk records.
 */
package app.download;

import app.task.TaskInfo;
import app.task.TaskListener;
import app.task.TaskSnapshot;
import app.task.TaskSpec;
import app.task.TaskState;
import app.constant.TaskType;
import app.util.DataConverter;
import app.util.DownloadUtils;
import app.core.CallbackRegistry;
import app.core.DownloadController;
import app.core.DownloadManager;
import app.core.DownloadSdk;
import app.core.DownloadSettings;
import app.core.DownloadStatusStore;
import app.core.RemoteDownloadService;
import app.download.aidl.DownloadChunk;
import app.download.aidl.DownloadEventListener;
import app.download.aidl.DownloadInfo;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;

import java.util.List;

public class ProxyDownloadManager implements DownloadManager, DownloadController {
    /**
     * Volatile because it is set by onServiceConnected and cleared by onServiceDisconnected, while
     * other threads read it. Null means not bound. Each method reads it once into a local, so a
     * disconnect during the call cannot turn the checked reference null.
     */
    public volatile RemoteDownloadService remoteService;
    /**
     * Built with the no-argument constructor, so it uses the in-process callback registry. It
     * serves only as the fallback while no remote service is bound.
     */
    public DownloadManager localManager = new LocalDownloadManager();
    /**
     * The shared registry from DownloadSdk.getCallbacks(). Callback add, remove, clear and file
     * cleanup go here whether or not a service is bound.
     */
    public CallbackRegistry<IndependentProcessDownloadService> callbacks;

    public ProxyDownloadManager() {
        callbacks = DownloadSdk.getCallbacks();
        // Hands this proxy to the registry as its DownloadController, the interface that declares
        // onServiceConnected and onServiceDisconnected below.
        callbacks.setController(this);
    }

    @Override
    public int queryTaskId(String url, String dir) {
        return DownloadSdk.queryTaskId(url, dir);
    }

    @Override
    public List<DownloadInfo> queryTasksByUrl(String url) {
        // Unbound, the query is answered from the local database. Bound, a RemoteException yields
        // null rather than a local answer.
        RemoteDownloadService service = remoteService;
        if (service == null) {
            return localManager.queryTasksByUrl(url);
        } else {
            try {
                return service.queryTasksByUrl(url);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void stopService() {
        RemoteDownloadService service = remoteService;
        // No local fallback: while unbound there is no remote service to stop, so the call is
        // dropped.
        if (service == null) {
            return;
        }
        try {
            service.stopService();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTask(int taskId) {
        RemoteDownloadService service = remoteService;
        // Cancellation is only forwarded. While unbound the call is dropped, not passed to the
        // local handler.
        if (service == null) {
            return;
        }
        try {
            service.cancelTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyTaskEvent(int event, int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // no remote service: nothing to forward
        } else {
            try {
                service.notifyTaskEvent(event, taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateChunkProgress(int taskId, int chunkIndex, int progress, int incrementBytes) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // Unbound, progress is written to the local database. Bound, it goes to the remote
            // process only.
            localManager.updateChunkProgress(taskId, chunkIndex, progress, incrementBytes);
        } else {
            try {
                service.updateChunkProgress(taskId, chunkIndex, progress, incrementBytes);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateChunkBytes(int taskId, int chunkIndex, int progress, long incrementBytes) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            localManager.updateChunkBytes(taskId, chunkIndex, progress, incrementBytes);
        } else {
            try {
                service.updateChunkBytes(taskId, chunkIndex, progress, incrementBytes);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateTaskBytes(int taskId, int progress, long incrementBytes) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            localManager.updateTaskBytes(taskId, progress, incrementBytes);
        } else {
            try {
                service.updateTaskBytes(taskId, progress, incrementBytes);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startTask(int taskId, int status, TaskSpec spec, TaskType type, boolean isResume) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // Unbound, the start request is dropped rather than run locally.
            return;
        }
        try {
            // Every type except TaskType.SUB is sent as a main task. The type crosses as its
            // ordinal, so reordering the TaskType constants changes what the remote process
            // receives.
            boolean isMain = (type != TaskType.SUB);
            service.startTask(taskId, status, DataConverter.toRemoteSpec(spec, isMain), type.ordinal(), isResume);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskResult(int taskId, TaskSnapshot taskSnapshot) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // no remote service: nothing to forward
        } else {
            try {
                // The snapshot is converted to its remote form before crossing the binder.
                service.onTaskResult(taskId, DataConverter.toRemoteSnapshot(taskSnapshot));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showNotification(int msg, Notification notification) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            localManager.showNotification(msg, notification);
        } else {
            try {
                service.showNotification(msg, notification);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void saveChunks(int taskId, List<DownloadChunk> chunks) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            localManager.saveChunks(taskId, chunks);
        } else {
            try {
                service.saveChunks(taskId, chunks);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setConfigFlag(int key, boolean enabled) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // Unbound, the flag is dropped and local DownloadSettings is left unchanged, unlike
            // LocalDownloadManager.setConfigFlag.
            return;
        }
        try {
            service.setConfigFlag(key, enabled);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerListener(TaskListener listener) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // no remote service: nothing to forward
        } else {
            try {
                // The listener is wrapped for the remote side. While unbound it is dropped, which
                // is why onServiceConnected assigns remoteService before registering its own
                // listener.
                service.registerListener(DataConverter.toRemoteListener(listener));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void saveChunk(DownloadChunk chunk) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            localManager.saveChunk(chunk);
        } else {
            try {
                service.saveChunk(chunk);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addCallback(DownloadEventListener callback) {
        // A null callback is ignored before it reaches the registry.
        if (callback == null) {
            return;
        }
        if (callbacks != null) {
            callbacks.add(callback);
        }
    }

    @Override
    public void onServiceConnected(IBinder service) {
        // This must be assigned before the registerListener call below, because registerListener
        // reads remoteService and drops the listener when it is null.
        remoteService = RemoteDownloadService.RemoteDownloadServiceStub.asInterface(service);
        if (DownloadUtils.isMultiProcess()) {
            // mirror task events from the remote process into this process' state
            registerListener(new TaskListener() {
                @Override
                public void onTaskEvent(int taskId, int event) {
                    // Event 1 goes to onTaskCompleted and event 2 to onTaskFailed; every other
                    // event is ignored.
                    if (event == 1) {
                        DownloadStatusStore.getInstance(DownloadSdk.getContext())
                                .onTaskCompleted(taskId);
                        // Chunks are read from the manager DownloadManagerFactory returns for
                        // false, converted by DownloadUtils.convertChunks, and written through the
                        // manager it returns for true. When there are no chunks, nothing is
                        // written.
                        List<DownloadChunk> chunks = DownloadManagerFactory.getManager(false).getChunks(taskId);
                        if (chunks != null) {
                            List<DownloadChunk> list = DownloadUtils.convertChunks(chunks);
                            DownloadManagerFactory.getManager(true).updateChunks(taskId, list);
                        }
                    } else if (event == 2) {
                        DownloadStatusStore.getInstance(DownloadSdk.getContext()).onTaskFailed(taskId);
                    }
                }
            });
        }
    }

    @Override
    public void pauseTasks(List<String> taskIds) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            localManager.pauseTasks(taskIds);
        } else {
            try {
                service.pauseTasks(taskIds);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setNetworkFlags(boolean isWifi, boolean isAvailable) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // The local fallback receives both flags, but the remote call below passes only
            // isAvailable.
            localManager.setNetworkFlags(isWifi, isAvailable);
        } else {
            try {
                service.setNetworkFlags(isAvailable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean addTask(DownloadInfo info) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // Unbound, the local manager's result is returned. Bound, the remote call's outcome is
            // not read and false is returned below.
            return localManager.addTask(info);
        } else {
            try {
                service.addTask(info);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public DownloadInfo findTask(String url, String path) {
        // Goes through this proxy's getTask, so the lookup is remote when bound and local
        // otherwise.
        return getTask(queryTaskId(url, path));
    }

    @Override
    public List<DownloadInfo> queryTasksByPath(String path) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            return localManager.queryTasksByPath(path);
        } else {
            try {
                return service.queryTasksByPath(path);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void pauseTask(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            localManager.pauseTask(taskId);
        } else {
            try {
                service.pauseTask(taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void resumeTask(int taskId, int status, TaskSpec spec, TaskType type, boolean isResume) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // Like startTask, the resume request is dropped while unbound.
            return;
        }
        try {
            boolean isMain = (type != TaskType.SUB);
            service.resumeTask(taskId, status, DataConverter.toRemoteSpec(spec, isMain), type.ordinal(), isResume);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateChunks(int taskId, List<DownloadChunk> chunks) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // Unbound, chunk updates are dropped, with no local database write.
            return;
        }
        try {
            service.updateChunks(taskId, chunks);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateTask(DownloadInfo info) {
    }

    @Override
    public void removeCallback(DownloadEventListener callback) {
        // A null callback is ignored. Unlike LocalDownloadManager, a missing registry produces no
        // error report.
        if (callback == null) {
            return;
        }
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    @Override
    public boolean isInitialized() {
        return DownloadSdk.isInitialized();
    }

    @Override
    public List<DownloadInfo> getTasksByTag(String key) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            return localManager.getTasksByTag(key);
        }
        try {
            return service.getTasksByTag(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void clearCallbacks() {
        // Clears the shared registry. LocalDownloadManager.clearCallbacks does nothing.
        if (callbacks != null) {
            callbacks.clear();
        }
    }

    @Override
    public boolean isTaskRunning(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // false while unbound: running state is only asked of the remote process.
            return false;
        }
        try {
            return service.isTaskRunning(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean removeTask(DownloadInfo info) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            return localManager.removeTask(info);
        }
        try {
            return service.removeTask(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<DownloadInfo> queryTasksByKey(String key) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // null while unbound, with no local handler lookup.
            return null;
        }
        try {
            return service.queryTasksByKey(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean hasActiveTasks() {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            return localManager.hasActiveTasks();
        }
        try {
            return service.hasActiveTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed remote call reports no active tasks.
        return false;
    }

    @Override
    public boolean isTaskFinished(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            return false;
        }
        try {
            return service.isTaskFinished(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void clearTasks() {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            localManager.clearTasks();
        } else {
            try {
                service.clearTasks();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void deleteTaskRecord(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            return;
        }
        try {
            service.deleteTaskRecord(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getTaskTotalBytes(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // 0 while unbound, even though LocalDownloadManager could sum the chunks from its
            // database.
            return 0;
        }
        try {
            return service.getTaskTotalBytes(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public boolean isConnected() {
        // Reads the volatile field directly, so the answer may already be stale by the time the
        // caller acts on it.
        return remoteService != null;
    }

    @Override
    public void onServiceDisconnected() {
        // From here on every method takes its unbound path until the next onServiceConnected.
        remoteService = null;
    }

    @Override
    public void restartTask(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            return;
        }
        try {
            service.restartTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public DownloadInfo getTask(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            return localManager.getTask(taskId);
        }
        try {
            return service.getTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getTaskStatus(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // 0 both while unbound and on a remote failure, so it cannot be told apart from a real
            // status of 0.
            return 0;
        }
        try {
            return service.getTaskStatus(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public List<DownloadChunk> getChunks(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            return localManager.getChunks(taskId);
        }
        try {
            return service.getChunks(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public TaskInfo getTaskInfo(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            return null;
        } else {
            try {
                // The remote info is converted back to the local TaskInfo type. Unbound returns
                // null, with no local handler lookup.
                return DataConverter.fromRemoteInfo(service.getTaskInfo(taskId));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public TaskSnapshot getTaskSnapshot(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            return null;
        } else {
            try {
                return DataConverter.fromRemoteSnapshot(service.getTaskSnapshot(taskId));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void deleteTask(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            localManager.deleteTask(taskId);
        } else {
            try {
                service.deleteTask(taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getTaskPriority(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // Unbound, the priority comes from DownloadSettings.queryPriority in this process. The
            // -1 below is returned only after a RemoteException.
            DownloadSettings settings = DownloadSettings.getInstance();
            return settings.queryPriority(taskId);
        }
        try {
            return service.getTaskPriority(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void cleanUpFiles(int taskId) {
        if (callbacks != null) {
            // Cleanup is delegated to the shared registry by task id, rather than to
            // DownloadFileHelper as in LocalDownloadManager.
            callbacks.cleanUp(taskId);
        }
    }

    @Override
    public void abortTask(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // Unbound, the abort goes to the local handler.
            localManager.abortTask(taskId);
        } else {
            try {
                service.abortTask(taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public TaskState getTaskState(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            return null;
        } else {
            try {
                // The remote state is converted to TaskState; unbound returns null.
                return DataConverter.fromRemoteState(service.getTaskState(taskId));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public boolean isTaskPaused(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // Unbound, the paused flag is read from the local database.
            return localManager.isTaskPaused(taskId);
        }
        try {
            return service.isTaskPaused(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isTaskDownloadable(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            return localManager.isTaskDownloadable(taskId);
        }
        try {
            return service.isTaskDownloadable(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isTaskActive(int taskId) {
        RemoteDownloadService service = remoteService;
        // false while unbound, with no local handler check.
        if (service == null) {
            return false;
        }
        try {
            return service.isTaskActive(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void restoreTask(int taskId) {
        RemoteDownloadService service = remoteService;
        if (service == null) {
            // Unbound, the restore goes to the local handler.
            localManager.restoreTask(taskId);
        } else {
            try {
                service.restoreTask(taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
