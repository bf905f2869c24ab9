/*
 * Logs a test number in, starts MainActivity and waits for the fragment tagged RedPacketDialog to
 * show. It then taps the dialog's open view and checks that the next activity started is
 * WithDrawActivity.
 */
package com.raltatro.tielement.redpacket;

import static com.raltatro.tielement.ui.ScreenTests.dialog;
import static com.raltatro.tielement.ui.ScreenTests.nextStarted;
import static com.raltatro.tielement.ui.ScreenTests.start;
import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.TestLogin;
import com.raltatro.tielement.ui.ScreenTests;
import com.raltatro.tielement.ui.main.MainActivity;
import com.raltatro.tielement.ui.withdraw.WithDrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The main screen offers an uncertified logged-in user the red packet, which leads to withdraw. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RedPacketDialogTest {

    @Test
    public void theMainScreenOffersTheRedPacketThatOpensWithdraw() {
        ScreenTests.startServer();
        TestLogin.login("13900000013");
        MainActivity main = start(MainActivity.class);

        // dialog waits up to 15 seconds for the fragment to be added and its dialog to show, so a
        // dialog that opens only after server replies is still found.
        DialogFragment packet = dialog(main, "RedPacketDialog");
        packet.getDialog().findViewById(R.id.ic_open).performClick();
        // Idling runs the work the click posted; nextStarted then waits for the start intent,
        // which ScreenTests reads from the application.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WithDrawActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
