/*
 * Callbacks for one download: the percent and byte counts, the finished file, or the error.
 */
package com.qualerix.commonlibrary.download;

import java.io.File;

/**
 * desc  : 下载监听
 */
public interface DownloadListener {

    void onProgress(int progress, long downloadBytes, long totalBytes);

    void onSuccess(File file);

    void onFailure(Throwable throwable);
}
