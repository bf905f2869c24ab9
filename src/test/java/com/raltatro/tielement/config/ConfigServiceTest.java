/*
 * Fetches config codes through ConfigService against BackendServer, then checks what the callback
 * received and what ConfigReader returns afterwards. fetch stores the callback's two arguments in
 * result and pumps the main looper until they arrive. Each test then reads that array: index 0
 * holds the config map and index 1 the error.
 */
package com.raltatro.tielement.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.network.api.base.ApiException;
import com.qualerix.commonlibrary.util.AppContext;
import com.raltatro.tielement.bean.config.ConfigBean;
import com.raltatro.tielement.bean.config.ConfigBean100012;
import com.raltatro.tielement.bean.config.ConfigBean200120;
import com.raltatro.tielement.server.BackendServer;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Config codes fetched through ConfigService from the backend stand-in are cached as their typed beans
 * for ConfigReader; a failed fetch still calls back, with the error, so waiting screens go on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigServiceTest {

    /**
     * An AtomicReference because the callback may run on a thread other than the test's; null
     * means no callback has arrived yet.
     */
    private final AtomicReference<Object[]> result = new AtomicReference<>();

    @Before
    public void setUp() {
        AppContext.setContext(RuntimeEnvironment.getApplication());
        BackendServer.start();
    }

    private void fetch(String... codes) throws InterruptedException {
        new ConfigService().fetchConfigs((configs, tr) -> result.set(new Object[]{configs, tr}), codes);
        // At most 250 rounds of 20 ms, about five seconds, idling the main looper each round so
        // callbacks posted there run.
        for (int i = 0; i < 250 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("timed out", result.get());
    }

    @Test
    public void fetchedCodesAreReadAsTypedBeans() throws Exception {
        fetch("100012", "200120");

        // A null error means the fetch as a whole succeeded.
        assertNull(result.get()[1]);
        assertTrue(((Map<String, ConfigBean>) result.get()[0]).containsKey("200120"));
        ConfigBean100012 domains = ConfigReader.getConfigValue("100012");
        // The domain config must point at whatever host the tielement.api.host property names.
        assertTrue(domains.getSdwGame().startsWith(System.getProperty("tielement.api.host")));
        ConfigBean200120 share = ConfigReader.getConfigValue("200120");
        assertNotNull(share.getImage());
    }

    @Test
    public void unreachableServerStillCallsBackWithTheError() throws Exception {
        // Port 1 on localhost normally refuses connections, so the request fails at connect time
        // rather than hanging.
        System.setProperty("tielement.api.host", "http://localhost:1");
        try {
            fetch("100003");
        } finally {
            // BackendServer.start is called again in finally, whether or not fetch throws, so the
            // tests after this one find a running server, as setUp leaves it.
            BackendServer.start();
        }

        assertNull(result.get()[0]);
        // With no config map, the error is all the callback passes, and its code must be -1000.
        assertEquals(-1000, ((ApiException) result.get()[1]).getCode());
    }
}
