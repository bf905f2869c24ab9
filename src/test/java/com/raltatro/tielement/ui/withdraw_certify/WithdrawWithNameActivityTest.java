/*
 * Opens the real-name withdraw screen for the "novice" option, types a name and confirms. The
 * first run expects the success dialog, and the session user must now be certified. Tapping the
 * dialog's button must finish the screen with RESULT_OK. A second open on the same account expects
 * the cannot-withdraw dialog.
 */
package com.raltatro.tielement.ui.withdraw_certify;

import static com.raltatro.tielement.ui.ScreenTests.click;
import static com.raltatro.tielement.ui.ScreenTests.dialog;
import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.text;
import static com.raltatro.tielement.ui.ScreenTests.type;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.ui.ScreenTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class WithdrawWithNameActivityTest {

    /**
     * open does not start the server or log in, so the caller must do both first; it returns right
     * after the confirm click, without waiting.
     */
    private WithdrawWithNameActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawWithNameActivity.class).putExtra("id", "novice");
        WithdrawWithNameActivity activity = start(WithdrawWithNameActivity.class, intent);
        type(activity, R.id.et_name, "张阿强");
        click(activity, R.id.btn_sure);
        return activity;
    }

    @Test
    public void realNameWithdrawCertifiesTheUserAndReturnsOk() {
        ScreenTests.startServer();
        TestLogin.login("13900000003");
        WithdrawWithNameActivity activity = open();

        DialogFragment success = dialog(activity, "Sure");
        assertEquals(activity.getString(R.string.withdraw_success), text(success, R.id.tv_title));
        // The certified flag is expected in the session as soon as the success dialog shows.
        assertTrue(UserSession.getInstance().getUserInfo().isCerStatus());
        success.getDialog().findViewById(R.id.btn).performClick();
        waitFor(activity::isFinishing);
        // RESULT_OK is what the screen that started this one gets back.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // the novice withdraw is once only: the server answers 9005, which gets its own notice
        WithdrawWithNameActivity again = open();
        assertEquals(again.getString(R.string.title_can_not_withdraw), text(dialog(again, "CancelSure"), R.id.tv_title));
    }
}
