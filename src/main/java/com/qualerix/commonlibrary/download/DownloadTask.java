/*
 * Downloads one URL into a local file and reports progress, success or failure to a
 * DownloadListener. start() fetches the body on the io scheduler and copies it in 2 KB chunks
 * while emitting a shared progress bean. The stream is thinned to one item per 2 ms and delivered
 * on the main thread to a subscriber that cancel() disposes. Set the listener and any file name
 * before calling start().
 */
package com.qualerix.commonlibrary.download;

import android.net.Uri;
import android.os.Environment;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import com.qualerix.commonlibrary.bean.DownloadProgressBean;
import com.qualerix.commonlibrary.rx.RxSchedulers;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.FileUtils;
import com.qualerix.commonlibrary.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * desc  : 下载文件
 */
public class DownloadTask {

    private String url;
    private String fileName;
    private File dir;
    private DownloadListener listener;
    private DisposableSubscriber<DownloadProgressBean> subscriber;

    public DownloadTask(String url) {
        this.url = url;
    }

    /**
     * Uses dir when it is set, or else the app's external Downloads folder, creating it when
     * missing; it returns null if external storage is unavailable.
     */
    private File getDownloadDir() {
        File downloadDir = dir;
        if (downloadDir == null) {
            downloadDir = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        }
        if (downloadDir != null && !downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        return downloadDir;
    }

    /**
     * An explicit name wins; otherwise the last path segment of the URL is used, so a URL ending
     * in /files/app.apk gives app.apk.
     */
    private String getFileName() {
        if (!StringUtils.isEmpty(fileName)) {
            return fileName;
        }
        return Uri.parse(url).getLastPathSegment();
    }

    /**
     * Disposing the subscriber stops callbacks and cancels upstream, which ends the copy loop
     * through isCancelled.
     */
    public void cancel() {
        RxSchedulers.dispose(subscriber);
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void start() {
        if (StringUtils.isEmpty(url)) {
            // An empty URL fails at once on the caller's thread, without any request.
            if (listener != null) listener.onFailure(new IllegalArgumentException("download url is empty"));
            return;
        }

        DisposableSubscriber<DownloadProgressBean> progressSubscriber = new DisposableSubscriber<DownloadProgressBean>() {
            private File unknownSizeFile;

            @Override
            public void onNext(DownloadProgressBean value) {
                // The content length is -1 or 0 when the size is unknown; progress then stays at
                // 0, and success waits for onComplete using the remembered file.
                if (value.getTotalBytes() <= 0) {
                    unknownSizeFile = value.getDownloadFile();
                    if (listener != null) listener.onProgress(0, value.getReadBytes(), value.getTotalBytes());
                    return;
                }
                if (listener != null) {
                    // Computed in long before the cast, so 512 of 2048 bytes gives 51200 / 2048 =
                    // 25; reaching 100 reports success instead of progress.
                    int progress = (int) (value.getReadBytes() * 100 / value.getTotalBytes());
                    if (progress == 100) {
                        listener.onSuccess(value.getDownloadFile());
                    } else {
                        listener.onProgress(progress, value.getReadBytes(), value.getTotalBytes());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) listener.onFailure(e);
            }

            @Override
            public void onComplete() {
                // Only the unknown-size case reports success here; known sizes already did so at
                // 100 percent.
                if (listener != null && unknownSizeFile != null) listener.onSuccess(unknownSizeFile);
            }
        };

        ApiClient.getService()
                .downloadFile(url)
                .subscribeOn(Schedulers.io())
                .flatMap(responseBody -> Flowable.<DownloadProgressBean>create(emitter -> {
                    InputStream in = null;
                    OutputStream out = null;
                    try {
                        File downloadFile = new File(getDownloadDir(), getFileName());
                        byte[] buffer = new byte[2 * 1024];
                        // The same bean is updated and emitted for every chunk, so a subscriber
                        // reads its fields as they are when handled.
                        DownloadProgressBean progressBean = new DownloadProgressBean();
                        in = responseBody.byteStream();
                        out = new FileOutputStream(downloadFile);
                        progressBean.setTotalBytes(responseBody.contentLength());
                        progressBean.setDownloadFile(downloadFile);
                        int read;
                        int downloadedBytes = 0;

                        // Checking isCancelled stops the copy soon after cancel(); any exception
                        // thrown here reaches onError and then onFailure.
                        while ((read = in.read(buffer)) != -1 && !emitter.isCancelled()) {
                            downloadedBytes += read;
                            out.write(buffer, 0, read);

                            progressBean.setReadBytes(downloadedBytes);
                            emitter.onNext(progressBean);
                        }
                        out.flush();
                        emitter.onComplete();
                    } finally {
                        // The streams are closed whether the copy finishes, fails or is cancelled.
                        FileUtils.closeQuietly(in, out);
                    }
                }, BackpressureStrategy.LATEST))
                .sample(2L, TimeUnit.MILLISECONDS, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(progressSubscriber);
        // Kept so that cancel() can dispose it; LATEST backpressure and a 2 ms sample with
        // emitLast drop intermediate progress but still deliver the final item.
        subscriber = progressSubscriber;
    }
}
