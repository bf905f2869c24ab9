/*
 * Serves the DownloadManager interface inside the current process by handing each call to one of
 * three collaborators taken from DownloadSdk when the object is built: a handler for running
 * tasks, a database for task and chunk records, and a callback registry picked by the constructor
 * flag. Calls routed to the handler or the registry are skipped, or return null, false or 0, when
 * that collaborator is null. Some database calls check it for null and others use it directly.
 * Listener fan-out, settings and file cleanup go straight to static helpers.
 */
package app.download;

import app.task.TaskInfo;
import app.task.TaskListener;
import app.task.TaskSnapshot;
import app.task.TaskSpec;
import app.task.TaskState;
import app.constant.TaskType;
import app.util.DownloadUtils;
import app.core.CallbackRegistry;
import app.core.DownloadDatabase;
import app.core.DownloadManager;
import app.core.DownloadSdk;
import app.core.DownloadSettings;
import app.file.DownloadFileHelper;
import app.monitor.DownloadErrorReporter;
import app.download.aidl.DownloadChunk;
import app.download.aidl.DownloadEventListener;
import app.download.aidl.DownloadInfo;
import app.download.error.DownloadException;

import android.app.Notification;

import java.util.List;

public class LocalDownloadManager implements DownloadManager {
    /**
     * Read from DownloadSdk once, when the object is built, and never replaced. It may be null, so
     * every handler call below is guarded and falls back to a no-op or a null, false or 0 result.
     */
    public final DownloadHandlerBase handler = DownloadSdk.getHandler();
    /**
     * Read once like the handler. Only queryTasksByUrl, queryTasksByPath, getTasksByTag and
     * getTaskTotalBytes check it for null; the remaining database calls use it as is.
     */
    public final DownloadDatabase database = DownloadSdk.getDatabase();
    public final CallbackRegistry callbacks;

    public LocalDownloadManager() {
        // The no-argument form picks the in-process registry from DownloadSdk.getLocalCallbacks().
        this(false);
    }

    public LocalDownloadManager(boolean isRemote) {
        // true selects DownloadSdk.getCallbacks(), the same shared registry that
        // ProxyDownloadManager uses; false selects the local one. The choice is fixed for the
        // object's lifetime.
        callbacks = isRemote ? DownloadSdk.getCallbacks() : DownloadSdk.getLocalCallbacks();
    }

    @Override
    public int queryTaskId(String url, String dir) {
        return DownloadSdk.queryTaskId(url, dir);
    }

    @Override
    public List<DownloadInfo> queryTasksByUrl(String url) {
        if (database != null) {
            return database.queryTasksByUrl(url);
        }
        return null;
    }

    @Override
    public void stopService() {
        if (handler != null) {
            handler.stopService();
        }
    }

    @Override
    public void cancelTask(int taskId) {
        if (handler != null) {
            handler.cancelTask(taskId);
        }
    }

    @Override
    public void notifyTaskEvent(int event, int taskId) {
        // DownloadSdk.getListeners() is called once for the null check and again for the loop, and
        // null entries are skipped. The arguments arrive as (event, taskId) but each listener
        // receives them as (taskId, event).
        if (DownloadSdk.getListeners() != null) {
            for (TaskListener listener : DownloadSdk.getListeners()) {
                if (listener != null) {
                    listener.onTaskEvent(taskId, event);
                }
            }
        }
    }

    @Override
    public void updateChunkProgress(int taskId, int chunkIndex, int progress, int incrementBytes) {
        // Progress writes go to the database with no null check and no handler involvement.
        database.updateChunkProgress(taskId, chunkIndex, progress, incrementBytes);
    }

    @Override
    public void updateChunkBytes(int taskId, int chunkIndex, int progress, long incrementBytes) {
        database.updateChunkBytes(taskId, chunkIndex, progress, incrementBytes);
    }

    @Override
    public void updateTaskBytes(int taskId, int progress, long downloadBytes) {
        database.updateTaskBytes(taskId, progress, downloadBytes);
    }

    @Override
    public void startTask(int taskId, int status, TaskSpec spec, TaskType type, boolean isResume) {
        if (handler != null) {
            handler.startTask(taskId, status, spec, type, isResume);
        }
    }

    @Override
    public void onTaskResult(int taskId, TaskSnapshot snapshot) {
        if (handler != null) {
            handler.onTaskResult(taskId, snapshot);
        }
    }

    @Override
    public void showNotification(int msg, Notification notification) {
        if (callbacks != null) {
            callbacks.showNotification(msg, notification);
        }
    }

    @Override
    public void saveChunks(int taskId, List<DownloadChunk> chunks) {
        database.saveChunks(taskId, chunks);
    }

    @Override
    public void setConfigFlag(int key, boolean enabled) {
        // Writes to the process-wide settings singleton, so the flag affects every user of
        // DownloadSettings in this process.
        final DownloadSettings settings = DownloadSettings.getInstance();
        settings.setConfigFlag(key, enabled);
    }

    @Override
    public void registerListener(TaskListener listener) {
        // The listener is registered with DownloadSdk, and notifyTaskEvent reaches listeners
        // through DownloadSdk.getListeners().
        DownloadSdk.registerListener(listener);
    }

    @Override
    public void saveChunk(DownloadChunk chunk) {
        database.saveChunk(chunk);
    }

    @Override
    public void addCallback(DownloadEventListener callback) {
        if (callbacks != null) {
            callbacks.add(callback);
        }
    }

    @Override
    public void pauseTasks(List<String> taskIds) {
        if (handler != null) {
            handler.pauseTasks(taskIds);
        }
    }

    @Override
    public void setNetworkFlags(boolean isWifi, boolean isAvailable) {
        if (callbacks != null) {
            callbacks.setNetworkFlag(isAvailable);
        }
    }

    @Override
    public boolean addTask(DownloadInfo info) {
        // A null info is rejected with false before anything else runs.
        if (info == null) {
            return false;
        }
        // When DownloadUtils.validateTask accepts the status, save directory and file name, the
        // task's id goes to abortTask, which in turn needs a handler, and true is returned.
        // Otherwise false is returned.
        if (DownloadUtils.validateTask(info.getStatus(), info.getSaveDir(), info.getFileName())) {
            abortTask(info.getId());
            return true;
        }
        return false;
    }

    @Override
    public DownloadInfo findTask(String url, String path) {
        // The id comes from DownloadSdk.queryTaskId, and the lookup then goes through the handler
        // via getTask. The result is null when there is no handler.
        return getTask(DownloadSdk.queryTaskId(url, path));
    }

    @Override
    public List<DownloadInfo> queryTasksByPath(String savePath) {
        if (database != null) {
            return database.queryTasksByPath(savePath);
        }
        return null;
    }

    @Override
    public void pauseTask(int taskId) {
        if (handler != null) {
            handler.pauseTask(taskId);
        }
    }

    @Override
    public void resumeTask(int taskId, int status, TaskSpec spec, TaskType type, boolean isResume) {
        if (handler != null) {
            handler.resumeTask(taskId, status, spec, type, isResume);
        }
    }

    @Override
    public void updateChunks(int taskId, List<DownloadChunk> chunks) {
        database.updateChunks(taskId, chunks);
    }

    @Override
    public void updateTask(DownloadInfo info) {
        database.updateTask(info);
    }

    @Override
    public void removeCallback(DownloadEventListener cb) {
        // With a registry the callback is removed. Without one it stays in place, and an error
        // with code 1003 is reported for its task id and info instead.
        if (callbacks != null) {
            callbacks.remove(cb);
        } else {
            if (cb != null) {
                DownloadErrorReporter.report(cb.getTaskId(), cb.getInfo(),
                        new DownloadException(1003, "downloadServiceHandler is null"),
                        cb.getInfo() != null ? cb.getInfo().getStatus() : 0);
            }
        }
    }

    @Override
    public boolean isInitialized() {
        return DownloadSdk.isInitialized();
    }

    @Override
    public List<DownloadInfo> getTasksByTag(String key) {
        if (database != null) {
            return database.getTasksByTag(key);
        }
        return null;
    }

    @Override
    public void clearCallbacks() {
    }

    @Override
    public boolean isTaskRunning(int taskId) {
        // false both when there is no handler and when the handler says the task is not running.
        return handler != null && handler.isTaskRunning(taskId);
    }

    @Override
    public boolean removeTask(DownloadInfo info) {
        return database.removeTask(info);
    }

    @Override
    public List<DownloadInfo> queryTasksByKey(String key) {
        if (handler != null) {
            return handler.queryTasksByKey(key);
        }
        return null;
    }

    @Override
    public boolean hasActiveTasks() {
        return database.hasActiveTasks();
    }

    @Override
    public boolean isTaskFinished(int taskId) {
        return handler != null && handler.isTaskFinished(taskId);
    }

    @Override
    public void clearTasks() {
        database.clearTasks();
    }

    @Override
    public void deleteTaskRecord(int taskId) {
        if (handler != null) {
            handler.deleteTaskRecord(taskId);
        }
    }

    @Override
    public long getTaskTotalBytes(int taskId) {
        // 0 means unknown here: a missing database, an unknown task, or incomplete chunk records
        // all give 0.
        if (database == null) {
            return 0;
        }
        DownloadInfo info = database.getTask(taskId);
        if (info == null) {
            return 0;
        }
        final int chunkCount = info.getChunkCount();
        // A chunk count of 0 or 1 uses the total stored on the task record, with no chunk lookup.
        if (chunkCount <= 1) {
            return info.getTotalBytes();
        }
        // multi-chunk tasks: only sum when every chunk is known
        List<DownloadChunk> chunks = database.getChunks(taskId);
        if (chunks != null) {
            // Example: a task recorded with 4 chunks and only 3 stored chunk rows returns 0. With
            // all 4 rows present, DownloadUtils.sumChunkBytes adds their sizes.
            if (chunks.size() == chunkCount) {
                return DownloadUtils.sumChunkBytes(chunks);
            }
        }
        return 0;
    }

    @Override
    public void restartTask(int taskId) {
        if (handler != null) {
            handler.restartTask(taskId);
        }
    }

    @Override
    public DownloadInfo getTask(int taskId) {
        if (handler != null) {
            return handler.getTask(taskId);
        }
        return null;
    }

    @Override
    public int getTaskStatus(int taskId) {
        // 0 is returned both with no handler and with an unknown task, so callers cannot tell
        // these apart from a real status of 0.
        if (handler == null) {
            return 0;
        }
        DownloadInfo info = handler.getTask(taskId);
        if (info == null) {
            return 0;
        }
        return info.getStatus();
    }

    @Override
    public List<DownloadChunk> getChunks(int taskId) {
        return database.getChunks(taskId);
    }

    @Override
    public TaskInfo getTaskInfo(int taskId) {
        if (handler != null) {
            return handler.getTaskInfo(taskId);
        }
        return null;
    }

    @Override
    public TaskSnapshot getTaskSnapshot(int taskId) {
        if (handler != null) {
            return handler.getTaskSnapshot(taskId);
        }
        return null;
    }

    @Override
    public void deleteTask(int taskId) {
        database.deleteTask(taskId);
    }

    @Override
    public boolean isConnected() {
        // Always false, because this manager has no binder. ProxyDownloadManager reports its
        // actual binding state here.
        return false;
    }

    @Override
    public int getTaskPriority(int taskId) {
        // Reads the priority through DownloadSettings.getPriority. The proxy's unbound fallback
        // uses queryPriority instead.
        DownloadSettings settings = DownloadSettings.getInstance();
        return settings.getPriority(taskId);
    }

    @Override
    public void cleanUpFiles(int taskId) {
        // Deletion is delegated to DownloadFileHelper by task id, with no database or handler
        // involvement.
        DownloadFileHelper.deleteFiles(taskId);
    }

    @Override
    public void abortTask(int taskId) {
        if (handler != null) {
            handler.abortTask(taskId);
        }
    }

    @Override
    public TaskState getTaskState(int taskId) {
        if (handler != null) {
            return handler.getTaskState(taskId);
        }
        return null;
    }

    @Override
    public boolean isTaskPaused(int taskId) {
        return database.isTaskPaused(taskId);
    }

    @Override
    public boolean isTaskDownloadable(int taskId) {
        return database.isTaskDownloadable(taskId);
    }

    @Override
    public boolean isTaskActive(int taskId) {
        return handler != null && handler.isTaskActive(taskId);
    }

    @Override
    public void restoreTask(int taskId) {
        if (handler != null) {
            handler.restoreTask(taskId);
        }
    }
}
