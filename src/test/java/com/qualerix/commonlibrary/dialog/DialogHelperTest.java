package com.qualerix.commonlibrary.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.qualerix.commonlibrary.bean.UpdateBean;
import com.qualerix.commonlibrary.util.AppContext;
import com.raltatro.tielement.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * The update job as MainPresenter starts it: the update dialog, its sure button, the download
 * dialog and the package written to the download folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogHelperTest {

    private HttpServer server;
    private final byte[] apk = new byte[150 * 1024];

    @Before
    public void setUp() throws Exception {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) (i * 31);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/files/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/tielement-2.0.apk")) {
                exchange.sendResponseHeaders(200, apk.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(apk);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String name) {
        return "http://localhost:" + server.getAddress().getPort() + "/files/" + name;
    }

    private FragmentActivity showUpdateAndConfirm(String url) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpdateBean bean = new UpdateBean();
        bean.setTitle("New version 2.0");
        bean.setDesc("Faster mining");
        bean.setUrl(url);
        DialogHelper.showUpdateDialog(activity, bean);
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
    public void sureDownloadsThePackageAndClosesTheDialog() throws Exception {
        FragmentActivity activity = showUpdateAndConfirm(url("tielement-2.0.apk"));

        assertEquals(activity.getString(R.string.download_success_toast), awaitToast());
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "tielement-2.0.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("downloadDialog"));
    }

    @Test
    public void aMissingPackageToastsTheFailure() throws Exception {
        FragmentActivity activity = showUpdateAndConfirm(url("gone.apk"));

        assertEquals(activity.getString(R.string.download_update_fail_toast), awaitToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("downloadDialog"));
    }

    @Test
    public void aForcedUpdateHidesCancel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpdateBean bean = new UpdateBean();
        bean.setTitle("Required");
        bean.setForce(true);
        bean.setUrl(url("tielement-2.0.apk"));
        DialogHelper.showUpdateDialog(activity, bean);
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CancelSure");
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.layout_content).getVisibility());
    }
}
