/*
 * Checks ImageCompressor's callback rules: a large JPEG is rewritten into the "compress" folder
 * under the cache dir with fileChanged true, and a small one comes back as the same path with
 * false. A missing path reports a null file and false. Results arrive asynchronously, so the
 * callbacks store them in fields and awaitResult pumps the main looper until changed is set.
 */
package com.qualerix.commonlibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private File result;
    /**
     * Boxed so null can mean no callback yet; awaitResult waits on it, and the second test resets
     * it to null before its next call.
     */
    private Boolean changed;

    @Test
    public void compressesALargeImageIntoTheCacheCompressFolder() throws Exception {
        File source = writeNoiseJpeg("big.jpg", 600, 100);
        // Random noise at quality 100 compresses poorly, so a 600 by 600 image comes out above 300
        // KiB.
        assertTrue(source.length() > 300 * 1024);

        ImageCompressor.compress(context, source.getAbsolutePath(), (file, fileChanged) -> {
            result = file;
            changed = fileChanged;
        });
        awaitResult();

        assertTrue(changed);
        assertEquals(new File(context.getCacheDir(), "compress"), result.getParentFile());
    }

    @Test
    public void keepsASmallImageAndReportsAMissingOneAsFailed() throws Exception {
        File small = writeNoiseJpeg("small.jpg", 40, 80);
        // This overload takes an extra 300 argument; the 40 by 40 file at quality 80 is expected
        // back unchanged at its own path.
        ImageCompressor.compress(context, small.getAbsolutePath(), 300, (file, fileChanged) -> {
            result = file;
            changed = fileChanged;
        });
        awaitResult();
        assertFalse(changed);
        assertEquals(small.getAbsolutePath(), result.getAbsolutePath());

        changed = null;
        String missing = new File(context.getCacheDir(), "missing.jpg").getAbsolutePath();
        ImageCompressor.compress(context, missing, (file, fileChanged) -> {
            result = file;
            changed = fileChanged;
        });
        awaitResult();
        assertFalse(changed);
        assertNull(result);
    }

    private File writeNoiseJpeg(String name, int size, int quality) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // The fixed seed 7 makes the noise, and so the file sizes, the same on every run.
        Random random = new Random(7);
        int[] pixels = new int[size * size];
        for (int i = 0; i < pixels.length; i++) {
            // OR with 0xFF000000 makes each pixel opaque, while nextInt(0xFFFFFF) picks its RGB
            // part.
            pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        }
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return file;
    }

    private void awaitResult() throws InterruptedException {
        // Waits up to 500 rounds of 10 ms sleep plus idle, about 5 seconds, for the callback to
        // land on the main thread.
        for (int i = 0; i < 500 && changed == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no compress result", changed);
    }
}
