/*
 * Helpers for deleting a file, copying a stream into a file, closing streams and turning a file
 * into a shareable Uri. copyToFile hands the opened output to copyStream, which closes both
 * streams when it ends, so the caller must not reuse the input afterwards. getUri relies on the
 * AppContext Application and the library's FileProvider authority.
 */
package com.qualerix.commonlibrary.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.qualerix.commonlibrary.provider.FileProviderConfig;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /**
     * A target file that cannot be opened is logged, the input stream is closed, and nothing is
     * copied.
     */
    public static void copyToFile(InputStream in, File targetFile) {
        try {
            copyStream(in, new FileOutputStream(targetFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            closeQuietly(in);
        }
    }

    public static void closeQuietly(Closeable... streams) {
        // A null or empty argument array does nothing, and null entries are skipped.
        if (streams == null || streams.length <= 0) {
            return;
        }
        for (Closeable c : streams) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static boolean copyStream(InputStream input, FileOutputStream output) {
        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(output);
            // Each pass reads up to 8192 bytes and writes only the realLen bytes actually read, so
            // a short final read copies no stale buffer data.
            int bufSize = 8192;
            byte[] b = new byte[8192];
            int realLen = -1;
            while ((realLen = input.read(b, 0, bufSize)) != -1) {
                out.write(b, 0, realLen);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing the buffered wrapper flushes it and also closes the underlying
            // FileOutputStream.
            closeQuietly(input, out);
        }
    }

    public static Uri getUri(File file) {
        Context context = AppContext.getContext();
        Uri fileUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, FileProviderConfig.AUTHORITY, file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }
}
