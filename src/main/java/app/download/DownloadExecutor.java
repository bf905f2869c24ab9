/*
 * Runs download work through a DownloadDispatcher and answers queries about running tasks by
 * delegating to it. The dispatcher is a static field that each constructor call replaces, so all
 * instances share the one most recently created. The cancel, pause, stop and validity methods
 * return early while it is null.
 */
package app.download;

import app.thread.DownloadDispatcher;
import app.thread.DownloadRunnable;
import app.constant.StatusUtils;
import app.core.DownloadSdk;
import app.log.DownloadFileHelper;
import app.download.aidl.DownloadEventListener;
import app.download.aidl.DownloadInfo;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public class DownloadExecutor extends DownloadHandlerBase {


    /**
     * Blocks until every callable has finished, as ExecutorService.invokeAll does. Without an
     * executor it returns at once and nothing runs.
     */
    public static void invokeAllTasks(List<Callable<Object>> runnables) throws InterruptedException {
         ExecutorService executor = DownloadSdk.getExecutorService();
        if (executor != null)  {
            executor.invokeAll(runnables);
        }
    }

    public static DownloadDispatcher dispatcher  ;

    public DownloadExecutor(){
        dispatcher = new DownloadDispatcher();
    }


    @Override
    public List<Integer> getTaskIds() {
        return dispatcher.getTaskIds();
    }

    @Override
    public void doDownload(int taskId,DownloadEventListener listener) {
        if (listener == null) {
            return;
        }
        DownloadFileHelper.log("DownloadTask", "start doDownload for task : " + taskId);
        DownloadRunnable downloadRunnable = new DownloadRunnable(listener,mode);
        dispatcher.execute(downloadRunnable);
    }


    @Override
    public boolean isTaskValid(int taskId) {
        if (dispatcher == null) {
            return false;
        }
        if (!dispatcher.isTaskRunning(taskId)) {
            return false;
        } else {
            DownloadInfo model = getTaskInfo(taskId);
            if (model == null) {
                return false;
            } else if (!StatusUtils.isActive(model.getStatus())) {
                cancelTask(taskId);
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void cancelTask(int taskId) {
        if (dispatcher == null) {
            return;
        }
        dispatcher.cancelTask(taskId);
    }

    @Override
    public void pauseTask(int taskId) {
        if (dispatcher == null) {
            return;
        }
        dispatcher.pauseTask(taskId);
    }

    @Override
    public void stopTask(int taskId) {
        if ( dispatcher == null) {
            return;
        }
        if (taskId == 0) {
            return;
        }
        dispatcher.stopTask(taskId);
    }
}
