/*
 * Skips the crop screen. It writes a 200×200 JPEG to the cache as the crop output and hands it to
 * onActivityResult as a successful UCrop result. It then waits until the session user's avatar is
 * set and checks that it is a web address.
 */
package com.raltatro.tielement.ui.userinfo;

import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.ui.ScreenTests;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class UserInfoActivityTest {

    @Test
    public void croppedAvatarIsUploadedAndSaved() throws Exception {
        ScreenTests.startServer();
        TestLogin.login("13900000000");
        UserInfoActivity activity = start(UserInfoActivity.class);
        File cropped = new File(activity.getCacheDir(), "cropResult.jpg");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The extra key is the one UCrop uses for its output uri, so the screen can read the file
        // as if the crop screen had returned it.
        Intent result = new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(cropped));
        activity.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, result);

        // Null and empty are both mapped to null, so waitFor keeps polling until the upload reply
        // has stored a real avatar.
        String avatar = waitFor(() -> {
            String a = UserSession.getInstance().getUserInfo().getAvatar();
            return a == null || a.isEmpty() ? null : a;
        });
        assertTrue(avatar, avatar.startsWith("http"));
    }
}
