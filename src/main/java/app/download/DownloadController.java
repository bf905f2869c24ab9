/*
 * Keeps every download task and chunk in a MemoryDownloadCache and writes changes through to a
 * persistent store. The store is a DownloadManager from DownloadManagerProvider when
 * DownloadUtils.isManagerEnabled() is true and the provider returns one; otherwise it is the
 * DbStore. Reads are served only from the cache. On construction the DbStore fills the cache's two
 * SparseArrays. Once that load reports success, syncDone is set and a delayed message on the main
 * looper makes reportCompletedTasks run on the SDK executor, which passes matching tasks to the
 * registered TaskListener. Most mutators change the cache first and then persist.
 */
package app.download;

import app.thread.MessageHandler;
import app.constant.SyncEvent;
import app.db.DbStore;
import app.db.SyncCallback;
import app.utils.DownloadUtils;
import app.core.DownloadDatabase;
import app.core.DownloadManager;
import app.core.DownloadSdk;
import app.core.TaskListener;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import app.download.aidl.DownloadChunk;
import app.download.aidl.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadController implements DownloadDatabase {

    public final MemoryDownloadCache cache = new MemoryDownloadCache();
    public final DbStore database = new DbStore();
    /**
     * Written from the load callback and read by isSyncDone and reportCompletedTasks on other
     * threads, hence volatile. It stays false until DbStore reports success.
     */
    public volatile boolean syncDone = false;

    /**
     * Reacts only to what == 1, the message scheduleSync posts. The work is moved to the executor
     * so the main looper is not held, and any exception is printed rather than propagated.
     */
    public MessageHandler.HandlerCallback handlerCallback = new MessageHandler.HandlerCallback() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                DownloadSdk.getExecutorService().execute(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            reportCompletedTasks();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    };

    public MessageHandler handler = null;

    public DownloadController(){
        // The handler must exist before syncFromDatabase runs, because the load's success callback
        // calls scheduleSync, which uses it.
        handler = new MessageHandler(Looper.getMainLooper(),handlerCallback);
        syncFromDatabase();
    }

    public MemoryDownloadCache getCache() {
        return cache;
    }

    public final void saveTask(DownloadInfo info) {
        persistTask(info,true);
    }

    /**
     * create picks the path. With the manager enabled, create true saves through the manager when
     * one is available, while create false writes nothing. When the manager is disabled, or
     * getManager(true) returns null, the task goes to the DbStore. A null info, which cache
     * lookups return for unknown ids, is ignored.
     */
    public final void persistTask(DownloadInfo info, boolean create) {
        if (info == null) {
            return;
        }
        if (DownloadUtils.isManagerEnabled() ) {
           if (create){
               DownloadManager manager = DownloadManagerProvider.getManager(true);
               if (manager != null) {
                   manager.saveTask(info);
                   return;
               }
           }else {
               return;
           }
        }
        database.putTask(info);
    }

    @Override
    public boolean putTask(DownloadInfo info) {
        if (info == null) {
            return false;
        }
        boolean exists = cache.putTask(info);
        saveTask(info);
        return exists;
    }


    @Override
    public void updateTask(DownloadInfo info) {
        if (info == null) {
            return;
        }
        cache.putTask(info) ;
    }

    @Override
    public void saveChunk(DownloadChunk chunk) {
        if (DownloadUtils.isManagerEnabled() ) {
            DownloadManager manager = DownloadManagerProvider.getManager(true);
            if (manager != null) {
                manager.addChunk(chunk);
                return;
            }
        }
        database.addChunk(chunk);
    }

    @Override
    public void clearAll() {
        try {
            cache.clearAll();
        } catch (SQLiteException throwable) {
            throwable.printStackTrace();
        }
        if (DownloadUtils.isManagerEnabled() ) {
            DownloadManager manager = DownloadManagerProvider.getManager(true);
            if (manager != null) {
                manager.clearAll();
                return;
            }
        }
        database.clearAll();
    }

    @Override
    public List<DownloadChunk> getChunks(int taskId) {
        return cache.getChunks(taskId);
    }

    @Override
    public boolean removeTask(int taskId) {
        try {
            if (DownloadUtils.isManagerEnabled()) {
                DownloadManager manager = DownloadManagerProvider.getManager(true);
                if (manager != null) {
                    manager.removeTask(taskId);
                } else {
                    database.removeTask(taskId);
                }
            } else {
                database.removeTask(taskId);
            }
        } catch (SQLiteException throwable) {
            throwable.printStackTrace();
        }
        return cache.removeTask(taskId);
    }

    @Override
    public boolean deleteTask(int taskId) {
        if (DownloadUtils.isManagerEnabled()) {
            DownloadManager manager = DownloadManagerProvider.getManager(true);
            if (manager != null) {
                manager.deleteTask(taskId);
            }else {
                database.deleteTask(taskId);
            }
        }else {
            database.deleteTask(taskId);
        }
        return cache.deleteTask(taskId);
    }

    @Override
    public void insertChunks(int taskId, List<DownloadChunk> chunks) {
        if (chunks == null || chunks.size() == 0) {
            return;
        }
        cache.insertChunks(taskId,chunks);
        if (DownloadUtils.shouldPersistChunks()) {
            database.replaceChunks(taskId, chunks);
        }
    }

    @Override
    public void replaceChunks(int taskId,List<DownloadChunk> chunks) {
        try {
            DownloadInfo info = cache.getTask(taskId);
        putTask(info);
        if (chunks == null) {
            chunks = cache.getChunks(taskId);
        }
        if (DownloadUtils.isManagerEnabled() ) {
            DownloadManager manager = DownloadManagerProvider.getManager(true);
            if (manager != null) {
                manager.replaceChunks(taskId, chunks);
                return;
            }
        }
            database.replaceChunks(taskId, chunks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addChunk(DownloadChunk segment) {
        cache.addChunk(segment);
        if (DownloadUtils.isManagerEnabled()) {
            DownloadManager manager = DownloadManagerProvider.getManager(true);
            if (manager != null) {
                manager.addChunk(segment);
                return;
            }
        }
        database.addChunk(segment);
    }

    @Override
    public void removeChunks(int taskId) {
        cache.removeChunks(taskId);
        if (DownloadUtils.isManagerEnabled()) {
            DownloadManager manager = DownloadManagerProvider.getManager(true);
            if (manager != null) {
                manager.removeChunks(taskId);
                return;
            }
        }
        database.removeChunks(taskId);
    }

    @Override
    public void updateChunkBytes(int taskId, int chunkId, long current) {
        cache.updateChunkBytes(taskId, chunkId, current);
        if (DownloadUtils.isManagerEnabled()) {
            DownloadManager manager = DownloadManagerProvider.getManager(true);
            if (manager != null) {
                manager.updateChunkBytes(taskId, chunkId, current);
                return;
            }
        }
        database.updateChunkBytes(taskId, chunkId, current);
    }

    @Override
    public DownloadInfo updateTaskBytes(int taskId, long current) {
        DownloadInfo info = cache.updateTaskBytes(taskId, current);
        persistTask(info, false);
        return info;
    }

    @Override
    public DownloadInfo updateTaskField(int taskId, int errorCode) {
        DownloadInfo info = cache.updateTaskField(taskId, errorCode);
        saveTask(info);
        return info;
    }

    @Override
    public void updateSubChunkField(int taskId,int chunkId, int subChunkId,int fieldId) {
        if (DownloadUtils.isManagerEnabled()) {
            DownloadManager manager = DownloadManagerProvider.getManager(true);
            if (manager != null) {
                manager.updateSubChunkField(taskId, chunkId, subChunkId, fieldId);
                return;
            }
        }
        database.updateSubChunkField(taskId, chunkId, subChunkId, fieldId);
    }

    @Override
    public DownloadInfo getTask(int taskId) {
        return cache.getTask(taskId);
    }

    @Override
    public List<DownloadInfo> getPendingTasksByName(String downloadName) {
        return cache.getPendingTasksByName(downloadName);
    }

    @Override
    public DownloadInfo updateTaskFile(int taskId, long totalBytes, String contentType, String filename) {
        DownloadInfo info = cache.updateTaskFile(taskId, totalBytes, contentType, filename);
        saveTask(info);
        return info;
    }

    @Override
    public DownloadInfo failTask(int taskId, long current) {
        DownloadInfo info = cache.failTask(taskId, current);
        replaceChunks(taskId, null);
        return info;
    }

    @Override
    public DownloadInfo finishTask(int taskId) {
        DownloadInfo snapshot = cache.finishTask(taskId);
        saveTask(snapshot);
        return snapshot;
    }

    @Override
    public DownloadInfo setTaskFailed(int taskId, long current) {
        DownloadInfo info = cache.setTaskFailed(taskId, current);
        replaceChunks(taskId, null);
        return info;
    }

    @Override
    public DownloadInfo pauseTask(int taskId) {
        DownloadInfo info = cache.pauseTask(taskId);
        saveTask(info);
        return info;
    }

    @Override
    public DownloadInfo setTaskCancelled(int taskId) {
        DownloadInfo info = cache.setTaskCancelled(taskId);
        saveTask(info);
        return info;
    }

    @Override
    public DownloadInfo resetTask(int taskId, long current) {
        DownloadInfo info = cache.resetTask(taskId, current);
        replaceChunks(taskId, null);
        return info;
    }

    @Override
    public DownloadInfo setTaskQueued(int taskId) {
        DownloadInfo info = cache.setTaskQueued(taskId);
        saveTask(info);
        return info;
    }

    @Override
    public List<DownloadInfo> getFinishedTasksByName(String downloadName) {
        return cache.getFinishedTasksByName(downloadName);
    }

    @Override
    public List<DownloadInfo> getWaitingTasksByName(String downloadName) {
        return cache.getWaitingTasksByName(downloadName);
    }

  @Override
    public boolean isSyncDone(){
        return  syncDone;
    }

    @Override
    public void updateSubChunkBytes(int taskId, int subChunkIndex, int chunkIndex, long curBytes) {
        if (DownloadUtils.isManagerEnabled()) {
            DownloadManager manager = DownloadManagerProvider.getManager(true);
            if (manager != null){
                manager.updateSubChunkBytes(taskId,subChunkIndex, chunkIndex, curBytes);
            }else {
                database.updateSubChunkBytes(taskId,subChunkIndex, chunkIndex, curBytes);
            }
        }else {
            database.updateSubChunkBytes(taskId,subChunkIndex, chunkIndex, curBytes);
        }
    }

    public DbStore getLocalStore() {
        return database;
    }

    /**
     * DbStore.loadAll fills the cache's own maps in place. syncDone stays false and no report is
     * scheduled unless onSuccess runs.
     */
    public void syncFromDatabase() {
        DownloadSdk.recordEvent(SyncEvent.SYNC_START);
        database.loadAll(cache.getTaskMap(), cache.getSegmentMap(), new SyncCallback() {
            @Override
            public void onSuccess() {
                syncDone = true;
                scheduleSync();
                DownloadSdk.recordEvent(SyncEvent.SYNC_SUCCESS);
            }
        });
    }

    /**
     * Both branches post the same what == 1 message; only the delay differs. It is 1000 ms on API
     * 23 and above and 5000 ms below, so for example API 21 waits five seconds.
     */
    public void scheduleSync() {
        Message message ;
        long delay = 5000 ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            message = handler.obtainMessage(1);
            delay = 1000;
        }else {
            message = handler.obtainMessage(1);
        }
        handler.sendMessageDelayed(message, delay);
    }

    /**
     * Returns without calling the listener until sync is done, and also when there is no listener,
     * no watched names, or no match. Tasks are collected under the taskMap lock, the same lock the
     * cache's task methods use, and the listener is called after the lock is released. Key 0 is
     * skipped, the value TaskIdGenerator returns when it cannot build an id. Tasks whose
     * getTaskState() is -2 are left out.
     */
    public void reportCompletedTasks() {
        if (!syncDone) {
            return ;
        }
        TaskListener listener = DownloadSdk.getTaskListener();
        if (listener == null) {
            return ;
        }
        List<String> names = listener.getWatchedNames();
        if (names == null || names.isEmpty()) {
            return ;
        }
        SparseArray<DownloadInfo> taskMap = cache.getTaskMap();
        if (taskMap == null) {
            return;
        }
        List<DownloadInfo> tasks = new ArrayList<>();
        synchronized (taskMap) {
            for (int i = 0; i < taskMap.size(); i++) {
                int key = taskMap.keyAt(i);
                if (key == 0) {
                    continue;
                }
                DownloadInfo info = taskMap.get(key);
                if (info != null && names.contains(info.getName()) && info.getTaskState() != -2) {
                    tasks.add(info);
                }
            }
        }

        if (!tasks.isEmpty()) {
            listener.notifyTasks(tasks);
        }
    }
}
