/*
 * Encodes a string as a QR code with ZXing, trims the blank border from the matrix, and paints the
 * result into an opaque black-and-white Bitmap. trimBlankBorder runs between encoding and
 * painting, so the bitmap's size is the extent of the dark area rather than the width and height
 * requested.
 */
package com.qualerix.commonlibrary.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {

    public static Bitmap createQrCode(String url, int width, int height) {
        Bitmap bitmap = null;
        try {
            Hashtable<EncodeHintType, Object> hashtable = new Hashtable<>();
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            hashtable.put(EncodeHintType.MARGIN, 1);

            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix byteMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, width, height, hashtable);
            BitMatrix bitmatrix = trimBlankBorder(byteMatrix);

            int bitmapWidth = bitmatrix.getWidth();
            int bitmapHeight = bitmatrix.getHeight();
            int[] pixels = new int[bitmapWidth * bitmapHeight];
            for (int y = 0; y < bitmapHeight; y++) {
                for (int x = 0; x < bitmapWidth; x++) {
                    if (bitmatrix.get(x, y)) {
                        // The row-major index y * width + x matches the stride passed to
                        // setPixels. RGB_565 has no alpha channel, which these fully opaque
                        // colours do not need.
                        pixels[y * bitmapWidth + x] = 0xff000000;
                    } else {
                        pixels[y * bitmapWidth + x] = 0xffffffff;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth,
                    bitmapHeight);

        } catch (Exception e) {
            // Any failure yields null instead of throwing. Examples are a WriterException from
            // encode, or an all-white matrix whose enclosing rectangle is null.
            return null;
        }
        return bitmap;
    }

    private static BitMatrix trimBlankBorder(BitMatrix original){
        //去除二维码的空白边
        int[] rec = original.getEnclosingRectangle();
        // rec holds the left, top, width and height of the dark area. Each copied point is shifted
        // by rec[0] and rec[1], so the top-left dark module lands at (0, 0).
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear(); //全部为白色
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (original.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j); //将原矩阵对应位置点成黑色
                }
            }
        }
        return resMatrix;
    }
}
