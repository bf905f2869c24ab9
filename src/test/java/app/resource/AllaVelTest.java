/*
 * Runs AllaVel.init against a BackendServer host and checks which config params it ends up with.
 * The host is handed over through the allavel.host system property. init() collects callback
 * outcomes into a list while pumping the main looper, so a test sees which callback fired and how
 * many times. The first test relies on the params kept from its own successful run when it
 * initialises again against a host that init cannot reach.
 */
package app.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.raltatro.tielement.server.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The news SDK started as MyApplication starts it: its params (config 610100) come from the news server
 * stand-in, and when the server cannot be reached the cached params are used.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllaVelTest {

    /**
     * Polls up to 200 times at 20 ms each, about four seconds, and drains the main looper on every
     * pass because the callbacks are delivered there. It returns as soon as either callback has
     * fired; an empty list means neither came in time.
     */
    private List<String> init(String host) throws InterruptedException {
        System.setProperty("allavel.host", host);
        List<String> results = new ArrayList<>();
        AllaVel.getInstance().init(RuntimeEnvironment.getApplication(),
                new NewsConfig.Builder().withAppId("tielement").build(), new AllaVel.InitCallback() {
                    @Override
                    public void onSuccess() {
                        results.add("ok");
                    }

                    @Override
                    public void onFailure() {
                        results.add("fail");
                    }
                });
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results;
    }

    @Test
    public void paramsComeFromServerThenFromCacheWhenOffline() throws Exception {
        String server = BackendServer.start();
        assertEquals(List.of("ok"), init(server));
        // The app id matches the one given to the builder, and the ad interval of 5 is the value
        // this server hands back.
        assertEquals("tielement", AllaVel.getInstance().getConfig().getParams().getAppId());
        assertEquals(5, AllaVel.getInstance().getConfig().getParams().getAdInterval());

        // Same singleton, but the host cannot be reached: success is still reported and the app id
        // is kept, using the params saved by the previous init.
        assertEquals(List.of("ok"), init("http://localhost:1"));
        assertEquals("tielement", AllaVel.getInstance().getConfig().getParams().getAppId());
        // The property lives for the whole JVM, so the working host is put back to keep later
        // tests from inheriting the unreachable one.
        System.setProperty("allavel.host", server);
    }

    @Test
    public void noServerAndNoCacheFailsAndKeepsEmptyParams() throws Exception {
        // With nothing saved before in this test's app state, only failure is reported and the
        // params keep a null app id.
        assertEquals(List.of("fail"), init("http://localhost:1"));
        assertTrue(AllaVel.getInstance().getConfig().getParams().getAppId() == null);
    }
}
