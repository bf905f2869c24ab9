/*
 * Holds tasks in a SparseArray keyed by task id, and chunk lists in a second SparseArray keyed by
 * the owning task id. It changes DownloadInfo and DownloadChunk objects in place and returns the
 * same instance, so DownloadController can persist it. Task access locks on taskMap, while
 * addChunk, removeChunks and clearAll lock on the cache object itself; getChunks and the chunk
 * byte updates take no lock. Lookups for unknown ids return null, and the status setters then
 * change nothing. replaceChunks, saveChunk and updateSubChunkField have empty bodies, and
 * isSyncDone always returns false.
 */
package app.download;

import android.text.TextUtils;
import android.util.SparseArray;

import app.constant.StatusUtils;
import app.core.DownloadDatabase;
import app.download.aidl.DownloadChunk;
import app.download.aidl.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory cache of download tasks and their chunks, used by {@link DownloadController}.
 */
public class MemoryDownloadCache implements DownloadDatabase {

    /**
     * Exposed by getTaskMap so DbStore.loadAll can fill it and the controller can iterate it.
     * Outside iteration should synchronize on this map, as the cache's own methods do.
     */
    public final SparseArray<DownloadInfo> taskMap = new SparseArray<>();
    /**
     * After insertChunks, each list holds the top-level chunks with their sub-chunks flattened in
     * right after each parent.
     */
    public final SparseArray<List<DownloadChunk>> segmentMap = new SparseArray<>();

    public SparseArray<DownloadInfo> getTaskMap() {
        return taskMap;
    }

    public SparseArray<List<DownloadChunk>> getSegmentMap() {
        return segmentMap;
    }

    @Override
    public boolean putTask(DownloadInfo info) {
        if (info == null) {
            return true;
        }
        synchronized (taskMap) {
            DownloadInfo existing = taskMap.get(info.getId());
            boolean updated = existing != null;
            taskMap.put(info.getId(), info);
            return updated;
        }
    }

    @Override
    public boolean deleteTask(int downloadId) {
        removeTask(downloadId);
        removeChunks(downloadId);
        return true;
    }

    @Override
    public void insertChunks(int taskId, List<DownloadChunk> chunks) {
        if (chunks == null) {
            return;
        }
        removeChunks(taskId);
        for (DownloadChunk chunk : chunks) {
            if (chunk == null) {
                continue;
            }
            addChunk(chunk);
            if (chunk.hasSubChunks()) {
                for (DownloadChunk subChunk : chunk.getSubChunks()) {
                    addChunk(subChunk);
                }
            }
        }
    }

    @Override
    public void replaceChunks(int taskId, List<DownloadChunk> chunks) {

    }

    @Override
    public synchronized void addChunk(DownloadChunk segment) {
        List<DownloadChunk> chunks = segmentMap.get(segment.getTaskId());
        if (chunks == null) {
            chunks = new ArrayList<>();
            segmentMap.put(segment.getTaskId(), chunks);
        }
        chunks.add(segment);
    }

    @Override
    public void saveChunk(DownloadChunk chunk) {
    }

    @Override
    public void updateTask(DownloadInfo task) {
        putTask(task);
    }

    @Override
    public DownloadInfo updateTaskFile(int taskId, long total, String name, String path) {
        DownloadInfo model = getTask(taskId);
        if (model != null) {
            model.setTotalBytes(total);
            model.setName(name);
            if (TextUtils.isEmpty(model.getPath()) && !TextUtils.isEmpty(path)) {
                model.setPath(path);
            }
            model.setStatus(3);
        }
        return model;
    }

    @Override
    public void updateChunkBytes(int taskId, int chunkId, long curBytes) {
        List<DownloadChunk> chunks = getChunks(taskId);
        if (chunks == null) {
            return;
        }
        for (DownloadChunk chunk : chunks) {
            if (chunk == null || chunk.getIndex() != chunkId) {
                continue;
            }
            chunk.setCurrentBytes(curBytes);
            break;
        }
    }

    @Override
    public void updateSubChunkBytes(int taskId, int subChunkIndex, int chunkIndex, long curBytes) {
        List<DownloadChunk> chunks = getChunks(taskId);
        if (chunks == null) {
            return;
        }
        for (DownloadChunk chunk : chunks) {
            // Only parents that report hasSubChunks are matched, and getSubChunks is read from the
            // matched chunk. Only the first matching chunk is examined.
            if (chunk == null || chunk.getIndex() != chunkIndex || !chunk.hasSubChunks()) {
                continue;
            }
            List<DownloadChunk> subChunks = chunk.getSubChunks();
            if (subChunks == null) {
                break;
            }
            for (DownloadChunk subChunk : subChunks) {
                if (subChunk == null || subChunk.getIndex() != subChunkIndex) {
                    continue;
                }
                subChunk.setCurrentBytes(curBytes);
                break;
            }
            break;
        }
    }

    @Override
    public void updateSubChunkField(int taskId, int chunkIndex, int subChunkIndex, int fieldId) {

    }

    @Override
    public List<DownloadChunk> getChunks(int taskId) {
        return segmentMap.get(taskId);
    }

    @Override
    public synchronized void removeChunks(int taskId) {
        segmentMap.remove(taskId);
    }

    @Override
    public boolean removeTask(int taskId) {
        synchronized (taskMap) {
            taskMap.remove(taskId);
        }
        return true;
    }

    @Override
    public synchronized void clearAll() {
        // Both maps are cleared under the taskMap lock and the lock that addChunk uses.
        synchronized (taskMap) {
            taskMap.clear();
            segmentMap.clear();
        }
    }

    @Override
    public DownloadInfo updateTaskBytes(int taskId, long curBytes) {
        DownloadInfo model = getTask(taskId);
        if (model != null) {
            model.setProgress(curBytes, false);
            if (model.getStatus() != -3
                    && model.getStatus() != -2
                    && !StatusUtils.isPending(model.getStatus())
                    && model.getStatus() != -4) {
                model.setStatus(4);
            }
        }
        return model;
    }

    @Override
    public DownloadInfo updateTaskField(int taskId, int field) {
        DownloadInfo task = getTask(taskId);
        if (task != null) {
            task.setErrorCode(field);
        }
        return task;
    }

    @Override
    public DownloadInfo getTask(int taskId) {
        synchronized (taskMap) {
            try {
                return taskMap.get(taskId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Override
    public List<DownloadInfo> getPendingTasksByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        synchronized (taskMap) {
            if (taskMap.size() == 0) {
                return null;
            }

            List<DownloadInfo> list = new ArrayList<>();
            for (int i = 0; i < taskMap.size(); i++) {
                int key = taskMap.keyAt(i);
                DownloadInfo model = taskMap.get(key);
                if (model != null && !TextUtils.isEmpty(model.getName()) && model.getName().equals(name) && StatusUtils.isPending(model.getStatus())) {
                    list.add(model);
                }
            }
            return list;
        }
    }

    @Override
    public List<DownloadInfo> getFinishedTasksByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        synchronized (taskMap) {
            if (taskMap.size() == 0) {
                return null;
            }

            List<DownloadInfo> list = new ArrayList<>();
            for (int i = 0; i < taskMap.size(); i++) {
                int key = taskMap.keyAt(i);
                DownloadInfo model = taskMap.get(key);
                if (model != null && !TextUtils.isEmpty(model.getName())&& model.getName().equals(name) && model.getStatus() == -3) {
                    list.add(model);
                }
            }
            return list;
        }
    }

    @Override
    public List<DownloadInfo> getWaitingTasksByName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        synchronized (taskMap) {
            if (taskMap.size() == 0) {
                return null;
            }
            List<DownloadInfo> list = new ArrayList<>();
            for (int i = 0; i < taskMap.size(); i++) {
                int key = taskMap.keyAt(i);
                DownloadInfo model = taskMap.get(key);
                if (model != null && !TextUtils.isEmpty(model.getName()) && model.getName().equals(name)
                        && StatusUtils.isWaiting(model.getStatus())) {
                    list.add(model);
                }
            }
            return list;
        }
    }

    @Override
    public boolean isSyncDone() {
        return false;
    }

    @Override
    public DownloadInfo setTaskCancelled(int taskId) {
        DownloadInfo task = getTask(taskId);
        if (task != null) {
            task.setStatus(-7);
        }
        return task;
    }

    @Override
    public DownloadInfo resetTask(int taskId, long bytes) {
        DownloadInfo task = getTask(taskId);
        if (task != null) {
            task.setProgress(bytes, false);
            task.setStatus(-3);
            task.setRunning(false);
            task.setNotified(false);
        }
        return task;
    }

    @Override
    public DownloadInfo pauseTask(int taskId) {
        DownloadInfo task = getTask(taskId);
        if (task != null) {
            task.setStatus(2);
        }
        return task;
    }

    @Override
    public DownloadInfo finishTask(int taskId) {
        DownloadInfo task = getTask(taskId);
        if (task != null) {
            task.setStatus(5);
            task.setRunning(false);
        }
        return task;
    }

    @Override
    public DownloadInfo setTaskFailed(int taskId, long bytes) {
        DownloadInfo task = getTask(taskId);
        if (task != null) {
            task.setProgress(bytes, false);
            task.setStatus(-1);
            task.setRunning(false);
        }
        return task;
    }

    @Override
    public DownloadInfo failTask(int taskId, long bytes) {
        DownloadInfo task = getTask(taskId);
        if (task != null) {
            task.setProgress(bytes, false);
            task.setStatus(-2);
        }
        return task;
    }

    @Override
    public DownloadInfo setTaskQueued(int taskId) {
        DownloadInfo task = getTask(taskId);
        if (task != null) {
            task.setStatus(1);
        }
        return task;
    }
}
