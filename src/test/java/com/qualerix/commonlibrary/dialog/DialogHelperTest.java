/*
 * Exercises DialogHelper's dialogs inside a bare FragmentActivity. The update dialog is found by
 * tag "CancelSure", and its sure button closes it and starts a download shown under tag
 * "downloadDialog". The permission dialog opens the app's settings page, and a restored update
 * dialog must not survive recreation. BackendServer.start supplies the base url that every
 * download path is appended to. After each show or click the main looper is idled so queued
 * fragment work and posted callbacks run before assertions, and download outcomes are read from
 * toasts via awaitToast.
 */
package com.qualerix.commonlibrary.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.bean.UpdateBean;
import com.qualerix.commonlibrary.util.AppContext;
import com.raltatro.tielement.R;
import com.raltatro.tielement.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The update job as MainPresenter starts it: the update dialog, its sure button, the download
 * dialog and the package fetched from the backend stand-in into the download folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogHelperTest {

    /**
     * Base url returned by BackendServer.start in setUp; url(path) prefixes it, as in
     * "/download/tielement-2.0.apk".
     */
    private String baseUrl;

    @Before
    public void setUp() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        baseUrl = BackendServer.start();
    }

    private String url(String path) {
        return baseUrl + path;
    }

    /**
     * Shows the update dialog for a bean with title, description and the given url, checks both
     * texts and the visible cancel button, taps sure and checks the dialog is gone. Returns the
     * activity so callers can inspect the toast, the downloaded file and started activities.
     */
    private FragmentActivity showUpdateAndConfirm(String url) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpdateBean bean = new UpdateBean();
        bean.setTitle("New version 2.0");
        bean.setDesc("Faster mining");
        bean.setUrl(url);
        DialogHelper.showUpdateDialog(activity, bean);
        // Idling lets any queued fragment work run before the dialog is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CancelSure");
        View root = dialog.getView();
        assertEquals("New version 2.0", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Faster mining", ((TextView) root.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_cancel).getVisibility());
        root.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CancelSure"));
        return activity;
    }

    /**
     * Polls up to 250 rounds of idle plus a 20 ms sleep, about 5 seconds, because the download
     * result reaches the main thread as a posted toast. Returns the latest toast's text, read from
     * its view as a TextView, or null if none appeared in time.
     */
    private String awaitToast() throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Toast toast = ShadowToast.getLatestToast();
            if (toast != null) {
                return ((TextView) toast.getView()).getText().toString();
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void sureDownloadsThePackageAndOpensTheInstaller() throws Exception {
        // Reports that package installs are allowed, so the flow is expected to go straight to the
        // installer intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        FragmentActivity activity = showUpdateAndConfirm(url("/download/tielement-2.0.apk"));

        assertEquals(activity.getString(R.string.download_success_toast), awaitToast());
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "tielement-2.0.apk");
        // The file is named after the url's last path segment, sits in the app's external
        // Downloads folder, and must hold the full 64 KiB (65536 bytes) that BackendServer serves
        // for that path.
        assertEquals(64 * 1024, Files.readAllBytes(file.toPath()).length);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("downloadDialog"));

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The installer receives a content uri from the app's FileProvider authority with the apk
        // mime type, not a file uri.
        assertEquals("content://com.raltatro.tielement.fileprovider/download/tielement-2.0.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aMissingPackageToastsTheFailure() throws Exception {
        // A path under "/missing/" makes the download fail; the failure toast appears and the
        // download dialog still closes.
        FragmentActivity activity = showUpdateAndConfirm(url("/missing/tielement-0.1.apk"));

        assertEquals(activity.getString(R.string.download_update_fail_toast), awaitToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("downloadDialog"));
    }

    @Test
    public void aForcedUpdateHidesCancel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpdateBean bean = new UpdateBean();
        bean.setTitle("Required");
        // A forced update hides both the cancel button and layout_content, leaving only the sure
        // button among these.
        bean.setForce(true);
        bean.setUrl(url("/download/tielement-2.0.apk"));
        DialogHelper.showUpdateDialog(activity, bean);
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CancelSure");
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.layout_content).getVisibility());
    }

    @Test
    public void permissionDialogSureOpensTheAppSettings() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The string resource becomes the dialog's content text, and the sure button shows
        // R.string.to_set.
        DialogHelper.showPermissionDialog(activity, R.string.permission_camera_and_storage);
        shadowOf(Looper.getMainLooper()).idle();

        View root = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CancelSure")).getView();
        assertEquals(activity.getString(R.string.permission_camera_and_storage),
                ((TextView) root.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(activity.getString(R.string.to_set), ((TextView) root.findViewById(R.id.tv_sure)).getText().toString());
        root.findViewById(R.id.tv_sure).performClick();

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this app through a "package:" uri.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
    }

    @Test
    public void anUpdateDialogRestoredAfterRotationIsClosed() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        UpdateBean bean = new UpdateBean();
        bean.setTitle("New version 2.0");
        bean.setUrl(url("/download/tielement-2.0.apk"));
        DialogHelper.showUpdateDialog(controller.get(), bean);
        shadowOf(Looper.getMainLooper()).idle();

        // After recreate, controller.get() returns the new activity, whose fragment manager must
        // no longer hold the update dialog.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("CancelSure"));
    }
}
