/*
 * Holds a download's target file, its total and read byte counts and an int progress value, each
 * with a plain getter and setter. No setter checks or derives anything, so progress is not
 * computed from readBytes and totalBytes, and whoever fills the bean keeps the three consistent.
 */
package com.qualerix.commonlibrary.bean;

import java.io.File;

public class DownloadProgressBean {
    private File downloadFile;
    private long totalBytes;
    private long readBytes;
    private int progress;

    public File getDownloadFile() {
        return downloadFile;
    }

    public void setDownloadFile(File downloadFile) {
        this.downloadFile = downloadFile;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public long getReadBytes() {
        return readBytes;
    }

    public void setReadBytes(long readBytes) {
        this.readBytes = readBytes;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

}
