/*
 * Compresses an image with Luban into a "compress" folder under the cache directory and reports
 * the result through CompressListener. Images at or below the size threshold in kilobytes (300 by
 * default) are left untouched. The listener's flag is true only when Luban returns a different,
 * non-empty path, meaning a new compressed copy was written. On error the listener receives null
 * and false.
 */
package com.qualerix.commonlibrary.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompressor {

    private static String getCompressDir(Context context) {
        File file = new File(context.getCacheDir(), "compress");
        // mkdir creates only this one level, which is enough because the cache directory already
        // exists.
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    public static void compress(
            Context context,
            final String path,
            final int destSizeKb,
            final CompressListener listener) {
        Luban.Builder builder = Luban.with(context);

        builder.load(path);
        builder.ignoreBy(destSizeKb);
        builder.setTargetDir(getCompressDir(context));
        // Empty paths are filtered out so Luban never tries to open them.
        builder.filter(it -> {
            return !TextUtils.isEmpty(it);
        });
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                String compressPath = file.getAbsolutePath();
                boolean success = !TextUtils.isEmpty(compressPath) && !compressPath.equals(path);
                if (listener != null) { listener.onCompressed(file,success); }
            }

            @Override
            public void onError(Throwable throwable) {
                if (listener != null){
                    listener.onCompressed(null,false);
                }
            }

            @Override
            public void onStart() {

            }
        });
        builder.launch();
    }

    public static void compress(
            Context context,
            final String path,
            final CompressListener listener) {
        compress(context, path, 300, listener);
    }

    public interface CompressListener {
        void onCompressed(File file,boolean fileChanged);
    }
}
