package com.qualerix.commonlibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The invite QR code of the share card has its blank border trimmed (the share test reads the code
 * back as the invite link).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeUtilsTest {

    @Test
    public void trimsTheBlankBorder() {
        Bitmap qr = QrCodeUtils.createQrCode("https://app.example/invite?code=AB12CD", 300, 300);

        assertTrue(qr.getWidth() < 300);
        assertEquals(0xff000000, qr.getPixel(0, 0));
    }
}
