package com.qualerix.commonlibrary.util;

import android.graphics.Bitmap;

import b.h.c.h.b.a_2;

import java.util.Hashtable;

public class QrCodeUtils {

    public static Bitmap createQrCode(String url, int width, int height) {
        // Returns null on any exception rather than throwing.
        Bitmap bitmap = null;
        try {
            Hashtable<b.h.c.b_2, Object> hashtable = new Hashtable<>();
            hashtable.put(b.h.c.b_2.CHARACTER_SET, "utf-8");
            hashtable.put(b.h.c.b_2.ERROR_CORRECTION, a_2.L);
            hashtable.put(b.h.c.b_2.MARGIN, 1);

            b.h.c.h.a_2 qrCodeWriter = new b.h.c.h.a_2();
            // The writer is given width and height; the border trim below can make the final
            // bitmap smaller than requested.
            b.h.c.g.b_2 byteMatrix = qrCodeWriter.a(url, b.h.c.a_2.QR_CODE, width, height);
            b.h.c.g.b_2 bitmatrix = trimBlankBorder(byteMatrix);

            int bitmapWidth = bitmatrix.d();
            int bitmapHeight = bitmatrix.c();
            int[] pixels = new int[bitmapWidth * bitmapHeight];
            for (int y = 0; y < bitmapHeight; y++) {
                for (int x = 0; x < bitmapWidth; x++) {
                    if (bitmatrix.a(x, y)) {
                        // Opaque black for set cells, opaque white otherwise.
                        pixels[y * bitmapWidth + x] = 0xff000000;
                    } else {
                        pixels[y * bitmapWidth + x] = 0xffffffff;
                    }
                }
            }

            // RGB_565 has no alpha, which is enough for the two opaque colours used.
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth,
                    bitmapHeight);

        } catch (Exception e) {
            return null;
        }
        return bitmap;
    }

    private static b.h.c.g.b_2 trimBlankBorder(b.h.c.g.b_2 original){
        //去除二维码的空白边
        int[] rec = original.b();
        // The new matrix is rec[2]+1 by rec[3]+1 cells, and its cell (i, j) copies original cell
        // (i+rec[0], j+rec[1]).
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        b.h.c.g.b_2 resMatrix = new b.h.c.g.b_2(resWidth, resHeight);
        // Clears every cell first, so only the copied cells end up set.
        resMatrix.a(); //全部为白色
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (original.a(i + rec[0], j + rec[1])) {
                    resMatrix.b(i, j); //将原矩阵对应位置点成黑色
                }
            }
        }
        return resMatrix;
    }
}
