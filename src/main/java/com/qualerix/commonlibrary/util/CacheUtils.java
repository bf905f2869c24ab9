/*
 * Reports and clears the app's internal and external cache directories. clearCache walks both
 * trees depth first, deleting files and then their emptied folders. It stops at the DiskCache
 * directory, so that directory keeps its contents, and any folder still containing it stays
 * because delete fails on a non-empty folder. getTotalCacheSize sums file lengths over both trees,
 * including the protected cache, and formats the total as MB, GB or TB with two decimals.
 */
package com.qualerix.commonlibrary.util;

import android.content.Context;
import android.os.Environment;

import com.qualerix.commonlibrary.util.cache.disk.DiskCache;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

    /**
     * 清除未受保护的缓存
     */
    public static void clearCache() {
        Context context = AppContext.getContext();
        deleteFile(context.getCacheDir());
        // The external cache is used only when shared storage is mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFile(context.getExternalCacheDir());
        }
    }

    private static void deleteFile(File file) {
        if (file == null || isProtected(file))
            return;
        if (file.isDirectory()) {
            String[] children = file.list();
            if (children != null && children.length > 0) {
                // Children are removed first because File.delete does not remove a folder that
                // still has entries.
                for (int i = 0; i < children.length; i++) {
                    deleteFile(new File(file, children[i]));
                }
            }
        }
        file.delete();
    }

    private static boolean isProtected(File file) {
        String key = DiskCache.getCacheDirPath(AppContext.getContext());
        // Only an exact absolute-path match is protected. Files inside that folder are never
        // visited, because recursion stops at the folder itself.
        return file.getAbsolutePath().equals(key);
    }

    /**
     * 取得文件夹大小
     */
    private static long getFolderSize(File f) {
        long size = 0;
        if (f == null)
            return 0;
        File flist[] = f.listFiles();
        if (flist != null && flist.length > 0) {
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFolderSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        }
        return size;
    }

    /**
     * 格式化单位
     */
    private static String formatSize(double size) {
        // Example: 52428800 bytes is 50.0 MB, below 1 GB, so the result is "50.00MB". Sizes under
        // 1 MB also show in MB; for example, 10000 bytes rounds half up to "0.01MB".
        double megaByte = size / 1024 / 1024;
        double gigaByte = megaByte / 1024;

        if (gigaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(megaByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(gigaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = BigDecimal.valueOf(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 获取缓存大小
     */
    public static String getTotalCacheSize() {
        long cacheSize = getFolderSize(AppContext.getContext().getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(AppContext.getContext().getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }
}
