package com.qualerix.commonlibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The invite QR code of the share card: the blank border is trimmed and the code reads back as
 * the invite link.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeUtilsTest {

    @Test
    public void encodesTheInviteLinkWithoutTheBlankBorder() throws Exception {
        String link = "https://app.example/invite?code=AB12CD";
        Bitmap qr = QrCodeUtils.createQrCode(link, 300, 300);

        assertTrue(qr.getWidth() < 300);
        assertEquals(0xff000000, qr.getPixel(0, 0));

        int w = qr.getWidth(), h = qr.getHeight(), pad = 8;
        int[] pixels = new int[(w + 2 * pad) * (h + 2 * pad)];
        java.util.Arrays.fill(pixels, 0xffffffff);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[(y + pad) * (w + 2 * pad) + x + pad] = qr.getPixel(x, y);
            }
        }
        RGBLuminanceSource source = new RGBLuminanceSource(w + 2 * pad, h + 2 * pad, pixels);
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }
}
