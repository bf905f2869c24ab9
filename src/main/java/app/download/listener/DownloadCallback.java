/*
 * Callbacks for a download task: start, progress, completion and error, each given the task's
 * DownloadInfo, plus a result callback that pairs task, result and error models.
 */
package app.download.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.ErrorModel;
import app.model.ResultModel;
import app.model.TaskModel;
import app.download.aidl.DownloadInfo;
import app.download.error.DownloadException;

public interface DownloadCallback {
    void onTaskStart(@NonNull final DownloadInfo task);

    /**
     * The only task callback whose DownloadInfo may be null; start, complete and error mark it
     * non-null.
     */
    void onTaskProgress(@Nullable final DownloadInfo task, String message);

    void onTaskComplete(@NonNull final DownloadInfo task, String message);

    void onTaskError(@NonNull final DownloadInfo task,
                    final DownloadException error, String message);

    void onDownloadResult(@NonNull TaskModel task,
                          @Nullable ResultModel result, @Nullable ErrorModel error);
}
