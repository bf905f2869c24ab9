/*
 * Drives the unbind-device screen through the ScreenTests helpers. The success path types a number
 * and asks for a code, then types the code the backend recorded for purpose "mineUnbindDevice". It
 * confirms and expects the screen to finish with the success toast. The other path types a
 * five-digit number and expects the format-error toast straight away.
 */
package com.raltatro.tielement.ui.unbind;

import static com.raltatro.tielement.ui.ScreenTests.click;
import static com.raltatro.tielement.ui.ScreenTests.start;
import static com.raltatro.tielement.ui.ScreenTests.type;
import static com.raltatro.tielement.ui.ScreenTests.waitFor;
import static org.junit.Assert.assertEquals;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.server.BackendServer;
import com.raltatro.tielement.ui.ScreenTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class UnbindDeviceActivityTest {

    @Test
    public void unbindsTheDeviceWithTheSmsCode() {
        ScreenTests.startServer();
        UnbindDeviceActivity activity = start(UnbindDeviceActivity.class);
        type(activity, R.id.et_phone_number, "13900000003");
        click(activity, R.id.btn_get_code);
        // waitFor yields the code only once the backend has recorded it, so the code request must
        // have reached the server before typing.
        type(activity, R.id.et_verification_code, waitFor(() -> BackendServer.sentCode("13900000003", "mineUnbindDevice")));
        click(activity, R.id.btn_sure);

        waitFor(activity::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unbind_device_succeed), ScreenTests.toast());
    }

    @Test
    public void badNumberIsRefusedBeforeAnyRequest() {
        ScreenTests.startServer();
        UnbindDeviceActivity activity = start(UnbindDeviceActivity.class);
        type(activity, R.id.et_phone_number, "12345");
        click(activity, R.id.btn_get_code);

        // There is no wait before this check, so the toast must already be shown when the click
        // returns; the five-digit "12345" is refused on the screen itself.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.phone_number_format_error), ScreenTests.toast());
    }
}
