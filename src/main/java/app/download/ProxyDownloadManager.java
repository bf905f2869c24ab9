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

/**
 * Routes every call to the download service in another process once it is bound, and otherwise to
 * a LocalDownloadManager in this process. The choice is made per call from the current value of
 * remoteService, so it can differ between two calls in a row.
 */
public class ProxyDownloadManager implements DownloadManager, DownloadController {
    /**
     * Volatile because it is set by onServiceConnected and cleared by onServiceDisconnected, while
     * other threads read it. Null means not bound. Each method reads it once for the null check
     * and again for the call, so a disconnect in between can still reach a cleared reference.
     */
    public volatile RemoteDownloadService remoteService;
    public DownloadManager localManager = new LocalDownloadManager();
    public CallbackRegistry<IndependentProcessDownloadService> callbacks;

    /**
     * Registers this instance as the controller of the shared callback registry, so the registry
     * can reach the remote service through it.
     */
    public ProxyDownloadManager() {
        callbacks = DownloadSdk.getCallbacks();
        callbacks.setController(this);
    }

    @Override
    public int queryTaskId(String url, String dir) {
        return DownloadSdk.queryTaskId(url, dir);
    }

    @Override
    public List<DownloadInfo> queryTasksByUrl(String url) {
        // Unbound: the local database is answered. A RemoteException yields null, the same as "no
        // result".
        if (remoteService == null) {
            return localManager.queryTasksByUrl(url);
        } else {
            try {
                return remoteService.queryTasksByUrl(url);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Without a bound service there is nothing to stop.
     */
    @Override
    public void stopService() {
        if (remoteService == null) {
            return;
        }
        try {
            remoteService.stopService();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTask(int taskId) {
        // Cancel is remote-only, and a no-op while unbound.
        if (remoteService == null) {
            return;
        }
        try {
            remoteService.cancelTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void notifyTaskEvent(int event, int taskId) {
        // Only the remote side receives events through this path while unbound.
        if (remoteService == null) {
            // no remote service: nothing to forward
        } else {
            try {
                remoteService.notifyTaskEvent(event, taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateChunkProgress(int taskId, int chunkIndex, int progress, int incrementBytes) {
        // Progress writes fall back to the local database while unbound, so they are not lost
        // before the bind.
        if (remoteService == null) {
            localManager.updateChunkProgress(taskId, chunkIndex, progress, incrementBytes);
        } else {
            try {
                remoteService.updateChunkProgress(taskId, chunkIndex, progress, incrementBytes);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateChunkBytes(int taskId, int chunkIndex, int progress, long incrementBytes) {
        if (remoteService == null) {
            localManager.updateChunkBytes(taskId, chunkIndex, progress, incrementBytes);
        } else {
            try {
                remoteService.updateChunkBytes(taskId, chunkIndex, progress, incrementBytes);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateTaskBytes(int taskId, int progress, long incrementBytes) {
        if (remoteService == null) {
            localManager.updateTaskBytes(taskId, progress, incrementBytes);
        } else {
            try {
                remoteService.updateTaskBytes(taskId, progress, incrementBytes);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void startTask(int taskId, int status, TaskSpec spec, TaskType type, boolean isResume) {
        // With no remote service the start is dropped, not handed to localManager.
        if (remoteService == null) {
            return;
        }
        try {
            // Every type other than SUB is sent as a main task. The type crosses the process
            // boundary as its ordinal, so both sides need the same TaskType constant order.
            boolean isMain = (type != TaskType.SUB);
            remoteService.startTask(taskId, status, DataConverter.toRemoteSpec(spec, isMain), type.ordinal(), isResume);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTaskResult(int taskId, TaskSnapshot taskSnapshot) {
        if (remoteService == null) {
            // no remote service: nothing to forward
        } else {
            try {
                remoteService.onTaskResult(taskId, DataConverter.toRemoteSnapshot(taskSnapshot));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unbound: the notification goes to the local callback registry.
     */
    @Override
    public void showNotification(int msg, Notification notification) {
        if (remoteService == null) {
            localManager.showNotification(msg, notification);
        } else {
            try {
                remoteService.showNotification(msg, notification);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void saveChunks(int taskId, List<DownloadChunk> chunks) {
        if (remoteService == null) {
            localManager.saveChunks(taskId, chunks);
        } else {
            try {
                remoteService.saveChunks(taskId, chunks);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setConfigFlag(int key, boolean enabled) {
        if (remoteService == null) {
            return;
        }
        try {
            remoteService.setConfigFlag(key, enabled);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void registerListener(TaskListener listener) {
        if (remoteService == null) {
            // no remote service: nothing to forward
        } else {
            try {
                remoteService.registerListener(DataConverter.toRemoteListener(listener));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void saveChunk(DownloadChunk chunk) {
        if (remoteService == null) {
            localManager.saveChunk(chunk);
        } else {
            try {
                remoteService.saveChunk(chunk);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null callback is ignored, and so is the add when the registry could not be obtained.
     */
    @Override
    public void addCallback(DownloadEventListener callback) {
        if (callback == null) {
            return;
        }
        if (callbacks != null) {
            callbacks.add(callback);
        }
    }

    @Override
    public void onServiceConnected(IBinder service) {
        // The binder is wrapped before the listener below is registered, because registerListener
        // forwards only when remoteService is non-null.
        remoteService = RemoteDownloadService.RemoteDownloadServiceStub.asInterface(service);
        // Only when downloads run in a separate process does this process keep its own store and
        // chunk table, which need mirroring.
        if (DownloadUtils.isMultiProcess()) {
            // mirror task events from the remote process into this process' state
            registerListener(new TaskListener() {
                @Override
                public void onTaskEvent(int taskId, int event) {
                    // Event 1 marks the task completed here and copies its chunks from manager
                    // false into manager true. Event 2 marks it failed. Other event values are
                    // ignored.
                    if (event == 1) {
                        DownloadStatusStore.getInstance(DownloadSdk.getContext())
                                .onTaskCompleted(taskId);
                        // The chunks are read before they are converted and written. A null list
                        // skips the copy, but the task stays marked completed.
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
        if (remoteService == null) {
            localManager.pauseTasks(taskIds);
        } else {
            try {
                remoteService.pauseTasks(taskIds);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only isAvailable is passed to the remote service.
     */
    @Override
    public void setNetworkFlags(boolean isWifi, boolean isAvailable) {
        if (remoteService == null) {
            localManager.setNetworkFlags(isWifi, isAvailable);
        } else {
            try {
                remoteService.setNetworkFlags(isAvailable);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean addTask(DownloadInfo info) {
        // The bound path always returns false, whatever the remote side did.
        if (remoteService == null) {
            return localManager.addTask(info);
        } else {
            try {
                remoteService.addTask(info);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Resolves the id from url and path first, then looks the task up on whichever side is active.
     */
    @Override
    public DownloadInfo findTask(String url, String path) {
        return getTask(queryTaskId(url, path));
    }

    @Override
    public List<DownloadInfo> queryTasksByPath(String path) {
        if (remoteService == null) {
            return localManager.queryTasksByPath(path);
        } else {
            try {
                return remoteService.queryTasksByPath(path);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void pauseTask(int taskId) {
        if (remoteService == null) {
            localManager.pauseTask(taskId);
        } else {
            try {
                remoteService.pauseTask(taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void resumeTask(int taskId, int status, TaskSpec spec, TaskType type, boolean isResume) {
        // As in startTask, an unbound service drops the resume.
        if (remoteService == null) {
            return;
        }
        try {
            // Same conversion as startTask: non-SUB means main, and the type travels as its
            // ordinal.
            boolean isMain = (type != TaskType.SUB);
            remoteService.resumeTask(taskId, status, DataConverter.toRemoteSpec(spec, isMain), type.ordinal(), isResume);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateChunks(int taskId, List<DownloadChunk> chunks) {
        if (remoteService == null) {
            return;
        }
        try {
            remoteService.updateChunks(taskId, chunks);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * No-op on this side.
     */
    @Override
    public void updateTask(DownloadInfo info) {
    }

    @Override
    public void removeCallback(DownloadEventListener callback) {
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
        if (remoteService == null) {
            return localManager.getTasksByTag(key);
        }
        try {
            return remoteService.getTasksByTag(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void clearCallbacks() {
        if (callbacks != null) {
            callbacks.clear();
        }
    }

    @Override
    public boolean isTaskRunning(int taskId) {
        // Unbound reports false, which does not consult local state.
        if (remoteService == null) {
            return false;
        }
        try {
            return remoteService.isTaskRunning(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean removeTask(DownloadInfo info) {
        if (remoteService == null) {
            return localManager.removeTask(info);
        }
        try {
            return remoteService.removeTask(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<DownloadInfo> queryTasksByKey(String key) {
        if (remoteService == null) {
            return null;
        }
        try {
            return remoteService.queryTasksByKey(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean hasActiveTasks() {
        if (remoteService == null) {
            return localManager.hasActiveTasks();
        }
        try {
            return remoteService.hasActiveTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isTaskFinished(int taskId) {
        if (remoteService == null) {
            return false;
        }
        try {
            return remoteService.isTaskFinished(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void clearTasks() {
        if (remoteService == null) {
            localManager.clearTasks();
        } else {
            try {
                remoteService.clearTasks();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void deleteTaskRecord(int taskId) {
        if (remoteService == null) {
            return;
        }
        try {
            remoteService.deleteTaskRecord(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unbound, or a failed remote call, yields 0.
     */
    @Override
    public long getTaskTotalBytes(int taskId) {
        if (remoteService == null) {
            return 0;
        }
        try {
            return remoteService.getTaskTotalBytes(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * True only between onServiceConnected and onServiceDisconnected.
     */
    @Override
    public boolean isConnected() {
        return remoteService != null;
    }

    /**
     * After this, calls fall back to localManager or return their defaults until the next connect.
     */
    @Override
    public void onServiceDisconnected() {
        remoteService = null;
    }

    @Override
    public void restartTask(int taskId) {
        if (remoteService == null) {
            return;
        }
        try {
            remoteService.restartTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public DownloadInfo getTask(int taskId) {
        if (remoteService == null) {
            return localManager.getTask(taskId);
        }
        try {
            return remoteService.getTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 0 is returned both when unbound and when the call fails.
     */
    @Override
    public int getTaskStatus(int taskId) {
        if (remoteService == null) {
            return 0;
        }
        try {
            return remoteService.getTaskStatus(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public List<DownloadChunk> getChunks(int taskId) {
        if (remoteService == null) {
            return localManager.getChunks(taskId);
        }
        try {
            return remoteService.getChunks(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unbound or failed yields null. The remote result is converted back to the local type.
     */
    @Override
    public TaskInfo getTaskInfo(int taskId) {
        if (remoteService == null) {
            return null;
        } else {
            try {
                return DataConverter.fromRemoteInfo(remoteService.getTaskInfo(taskId));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public TaskSnapshot getTaskSnapshot(int taskId) {
        if (remoteService == null) {
            return null;
        } else {
            try {
                return DataConverter.fromRemoteSnapshot(remoteService.getTaskSnapshot(taskId));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void deleteTask(int taskId) {
        if (remoteService == null) {
            localManager.deleteTask(taskId);
        } else {
            try {
                remoteService.deleteTask(taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unbound reads the priority from settings. A failed remote call returns -1, which callers can
     * tell apart from a stored value.
     */
    @Override
    public int getTaskPriority(int taskId) {
        if (remoteService == null) {
            DownloadSettings settings = DownloadSettings.getInstance();
            return settings.queryPriority(taskId);
        }
        try {
            return remoteService.getTaskPriority(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Delegated to the callback registry whether or not the service is bound.
     */
    @Override
    public void cleanUpFiles(int taskId) {
        if (callbacks != null) {
            callbacks.cleanUp(taskId);
        }
    }

    @Override
    public void abortTask(int taskId) {
        if (remoteService == null) {
            localManager.abortTask(taskId);
        } else {
            try {
                remoteService.abortTask(taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same null rules as getTaskInfo.
     */
    @Override
    public TaskState getTaskState(int taskId) {
        if (remoteService == null) {
            return null;
        } else {
            try {
                return DataConverter.fromRemoteState(remoteService.getTaskState(taskId));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public boolean isTaskPaused(int taskId) {
        if (remoteService == null) {
            return localManager.isTaskPaused(taskId);
        }
        try {
            return remoteService.isTaskPaused(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isTaskDownloadable(int taskId) {
        if (remoteService == null) {
            return localManager.isTaskDownloadable(taskId);
        }
        try {
            return remoteService.isTaskDownloadable(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isTaskActive(int taskId) {
        if (remoteService == null) {
            return false;
        }
        try {
            return remoteService.isTaskActive(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void restoreTask(int taskId) {
        if (remoteService == null) {
            localManager.restoreTask(taskId);
        } else {
            try {
                remoteService.restoreTask(taskId);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
