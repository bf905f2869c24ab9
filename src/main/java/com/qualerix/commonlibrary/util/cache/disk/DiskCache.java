/*
 * A process-wide singleton that stores Serializable values as one file per key under the cache
 * directory's DiskCache folder, each file named by the key's hashCode. put, getAsObject and remove
 * are synchronized on the instance, so calls from different threads do not interleave on a file.
 * The two get methods are aliases. Failures are printed and swallowed: a failed write reports
 * nothing, and a failed read returns null just like a missing key.
 */
package com.qualerix.commonlibrary.util.cache.disk;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 磁盘缓存：每个 key 一个文件，值用 Java 序列化保存在 cacheDir/DiskCache 下（清理缓存时保留该目录）。
 */
public class DiskCache {

    private static DiskCache instance;
    private final File cacheDir;

    private DiskCache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static synchronized DiskCache getInstance(Context context) {
        if (instance == null) {
            // The directory is fixed by the first caller; Context arguments on later calls only
            // serve as lookup and are ignored.
            instance = new DiskCache(new File(getCacheDirPath(context)));
        }
        return instance;
    }

    public static DiskCache get(Context context) {
        return getInstance(context);
    }

    public static String getCacheDirPath(Context context) {
        return new File(context.getApplicationContext().getCacheDir(), "DiskCache").getAbsolutePath();
    }

    private File fileOf(String key) {
        // Keys with equal hashCode map to the same file, so the last put among them wins. A null
        // key throws here.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, Serializable value) {
        if (!cacheDir.exists()) {
            // The result of mkdirs is not checked; if the directory can't be made, opening the
            // stream fails and the exception is swallowed below.
            cacheDir.mkdirs();
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized Object getAsObject(String key) {
        File file = fileOf(key);
        // A missing file yields null without an exception, the same result a failed read gives.
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Object get(String key) {
        return getAsObject(key);
    }

    public synchronized boolean remove(String key) {
        // Returns false when no file existed or when the delete failed.
        return fileOf(key).delete();
    }
}
