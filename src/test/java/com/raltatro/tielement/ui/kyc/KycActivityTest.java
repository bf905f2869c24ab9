/*
 * Logs in a number that has not been certified, opens KycActivity, and reads its state text and
 * button. The state text must equal the not_kyc string and the sure button must be visible.
 * Tapping the button must start WithDrawActivity, which nextStarted() reports as the next started
 * intent.
 */
package com.raltatro.tielement.ui.kyc;

import static com.raltatro.tielement.ui.ScreenTests.click;
import static com.raltatro.tielement.ui.ScreenTests.nextStarted;
import static com.raltatro.tielement.ui.ScreenTests.start;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.ui.ScreenTests;
import com.raltatro.tielement.ui.withdraw.WithDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A new account is not certified: the KYC screen says so and its button opens withdraw. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class KycActivityTest {

    @Test
    public void anUncertifiedUserIsSentToWithdraw() {
        ScreenTests.startServer();
        TestLogin.login("13900000012");
        KycActivity kyc = start(KycActivity.class);

        assertEquals(kyc.getString(R.string.not_kyc), ((TextView) kyc.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(View.VISIBLE, kyc.findViewById(R.id.btn_sure).getVisibility());
        click(kyc, R.id.btn_sure);
        // Compares full class names, so an activity with the same simple name in another package
        // would not pass.
        assertEquals(WithDrawActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
