/*
 * Checks the invite share sheet end to end. ShareActivity builds the share image, and the QR code
 * on its ShareLayout card decodes with ZXing to ShareUtils.getInviteUrl. Tapping a share target
 * whose app is not installed closes the sheet without starting anything. The copy button puts the
 * same link on the clipboard. A test number is registered and logged in first, so the link carries
 * that user's invitation code.
 */
package com.raltatro.tielement.share;

import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.ui.ScreenTests;
import com.raltatro.tielement.util.ShareUtils;
import com.raltatro.tielement.widget.ShareLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ShareActivityTest {

    @Test
    public void buildsTheInviteImageWithTheQrCodeSharesAndCopiesTheLink() throws Exception {
        ScreenTests.startServer();
        ScreenTests.enableClicks();
        TestLogin.register("13700000014", "TE100002");
        TestLogin.login("13700000014");
        ShareActivity activity = start(ShareActivity.class);
        // getBitmap stays null until the image is built; waitFor returns it as soon as it is not
        // null.
        Bitmap image = waitFor(activity::getBitmap);
        assertTrue(image.getHeight() > 0);
        // The built image must be the bitmap that mIvShare displays.
        assertEquals(image, ((BitmapDrawable) activity.mIvShare.getDrawable()).getBitmap());

        // the card's QR code reads back as the user's invite link
        ShareLayout card = ScreenTests.find(activity.getWindow().getDecorView(), ShareLayout.class);
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        // The pad adds an 8-pixel white border on each side as the quiet zone a QR reader expects
        // around the modules; a 100x100 code becomes a 116x116 pixel array.
        int w = qr.getWidth(), h = qr.getHeight(), pad = 8;
        int[] pixels = new int[(w + 2 * pad) * (h + 2 * pad)];
        java.util.Arrays.fill(pixels, 0xffffffff);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixel (x, y) of the code lands at row y+pad and column x+pad, with a row stride
                // of w + 2*pad; for pad 8 and w 100, pixel (0, 0) goes to index 8*116 + 8 = 936.
                pixels[(y + pad) * (w + 2 * pad) + x + pad] = qr.getPixel(x, y);
            }
        }
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w + 2 * pad, h + 2 * pad, pixels)))).getText();
        assertEquals(ShareUtils.getInviteUrl(), link);
        // The link must end with the logged-in user's own invitation code, not just any code.
        assertTrue(link.endsWith("/invite/register?invitationCode=" + UserSession.getInstance().getUserInfo().getInvitationCode()));

        // WeChat is not installed here: the open SDK declines the request, nothing opens, the sheet closes
        activity.mWechatSession.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // getNextStartedActivity consumes what it returns, so null here means no start was queued
        // at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A second sheet is needed because the first one finished on the share tap.
        ShareActivity again = start(ShareActivity.class);
        again.mCopy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text must equal the decoded QR link, so copying and the QR code carry the
        // same URL.
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(again.isFinishing());
    }
}
