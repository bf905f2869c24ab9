/*
 * Robolectric tests that drive AdSdk against the local BackendServer: setUp swaps in a fresh AdSdk
 * singleton, initialises it and waits until the init callback records an event, and each test then
 * requests ads and checks which callbacks fire with which error codes. Callbacks arrive
 * asynchronously, so the tests either poll with await, which idles the main looper between sleeps,
 * or sleep a fixed time and idle once. The last test points adsdk.host at a closed port to make
 * the policy fetch fail and restores the property afterwards.
 */
package adsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.raltatro.tielement.server.BackendServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * AdSdk as MyApplication starts it: the policy comes from the ad server stand-in, the Pangle vendor "t"
 * is initialised, and the splash and banner places reach the Pangle adapter and come back through
 * their no-ad error callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSdkTest {

    /**
     * Callback names in the order they fired, shared by the init callback in setUp and the ad
     * callbacks of the first test.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Polls up to 200 times with 20 ms sleeps, about 4 s plus looper work, idling the main looper
     * each round so posted callbacks run; fails with timed out if the condition is still false.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        // The server must be up before init so the policy fetch can reach it.
        BackendServer.start();
        // A new instance replaces the singleton so no state from an earlier test carries over.
        AdSdk.InstanceHolder.INSTANCE = new AdSdk();
        DislikeInfo.Builder builder = new DislikeInfo.Builder();
        builder.setTitle("tielement");
        AdSdk.getInstance().init(RuntimeEnvironment.getApplication(), builder.build(), new AdSdk.InitCallback() {
            @Override
            public void onSuccess() {
                events.add("init");
            }

            @Override
            public void onFail() {
                events.add("initFail");
            }
        });
        // Waits for either init or initFail, whichever comes first.
        await(() -> !events.isEmpty());
    }

    @Test
    public void initLoadsPolicyFromServerAndSplashAndBannerComeBackWithoutAd() throws Exception {
        assertEquals("init", events.get(0));
        // After a successful init, initState is expected to be 2.
        assertEquals(2, AdSdk.getInstance().initState);
        // Place s1 must be a splash unit and vendor t must be registered from the fetched policy.
        assertEquals("splash", AdSdk.getInstance().adLoader.getUnit("s1").getType());
        assertTrue(AdSdk.getInstance().adLoader.getVendors().containsKey("t"));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdk.getInstance().loadSplash(activity, "s1", new FrameLayout(activity), 5000, new AdSdk.SplashCallback() {
            @Override
            public void onAdShow(String requestId) {
                events.add("splashShow");
            }

            @Override
            public void onAdDismiss(String requestId) {
                events.add("splashDismiss");
            }

            @Override
            public void onAdClick(String requestId) {
                events.add("splashClick");
            }

            @Override
            public void onError(String requestId, int errorCode, String errorMessage) {
                events.add("splashError " + errorCode);
            }
        });
        AdSdk.getInstance().loadBanner(activity, "b1", new FrameLayout(activity), 320, 50, new AdSdk.BannerCallback() {
            @Override
            public void onAdLoad(String requestId, AdSdk.BannerAd ad) {
                events.add("bannerLoad");
            }

            @Override
            public void onAdShow(String requestId) {
            }

            @Override
            public void onAdClose(String requestId) {
            }

            @Override
            public void onAdClick(String requestId) {
            }

            @Override
            public void onError(String requestId, int errorCode, String errorMessage) {
                events.add("bannerError " + errorCode);
            }
        });
        // At least three events: init plus one callback from each of the two places.
        await(() -> events.size() >= 3);
        // events.toString() is the failure message, so a failing assert shows the whole list.
        assertTrue(events.toString(), events.contains("splashError 20001"));
        assertTrue(events.toString(), events.contains("bannerError 20001"));
    }

    @Test
    public void splashWithoutContainerOnlyReportsTheError() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        // A null container is passed so only the error path can run.
        AdSdk.getInstance().loadSplash(activity, "s1", null, 5000, new AdSdk.SplashCallback() {
            @Override
            public void onAdShow(String requestId) {
            }

            @Override
            public void onAdDismiss(String requestId) {
            }

            @Override
            public void onAdClick(String requestId) {
            }

            @Override
            public void onError(String requestId, int errorCode, String errorMessage) {
                codes.add(errorCode);
            }
        });
        // A fixed wait instead of await, because the assertion needs exactly one code:
        // List.of(-10002) fails if a second callback also arrived.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-10002), codes);
    }

    @Test
    public void unknownPlaceAndWrongTypeFailWithTheirCodes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            // Only ErrorCodeException is caught, so the AssertionError thrown when no exception
            // occurs still fails the test; an unknown place gives -10011.
            AdSdk.getInstance().getAd(activity, "splash", "nope");
            throw new AssertionError("no error");
        } catch (app.ads.ErrorCodeException e) {
            assertEquals(-10011, e.getErrorCode());
        }
        try {
            // s1 is a splash place, so asking for it as a banner gives -10012.
            AdSdk.getInstance().getAd(activity, "banner", "s1");
            throw new AssertionError("no error");
        } catch (app.ads.ErrorCodeException e) {
            assertEquals(-10012, e.getErrorCode());
        }
        // selectVendor returns a vendor for a known place and null for an unknown one.
        assertNotNull(AdSdk.getInstance().adLoader.selectVendor(activity, "s1"));
        assertNull(AdSdk.getInstance().adLoader.selectVendor(activity, "nope"));
    }

    @Test
    public void rewardVideoIsAskedAgainAfterTheConfigFetchFailed() throws Exception {
        // The previous host is kept so the finally block can restore it for later tests.
        String host = System.getProperty("adsdk.host");
        // nothing listens on port 9, so the policy fetch fails as without network
        System.setProperty("adsdk.host", "http://127.0.0.1:9");
        try {
            // A new instance makes init run again with the changed host; the init callback is
            // null.
            AdSdk.InstanceHolder.INSTANCE = new AdSdk();
            DislikeInfo.Builder builder = new DislikeInfo.Builder();
            builder.setTitle("offline");
            AdSdk.getInstance().init(RuntimeEnvironment.getApplication(), builder.build(), null);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            List<Integer> codes = new ArrayList<>();
            AdSdk.RewardVideoCallback callback = new AdSdk.RewardVideoCallback() {
                @Override
                public void onAdLoad(String requestId) {
                }

                @Override
                public void onAdShow(String requestId) {
                }

                @Override
                public void onAdClose(String requestId) {
                }

                @Override
                public void onAdClick(String requestId) {
                }

                @Override
                public void onVideoComplete(String requestId) {
                }

                @Override
                public void onVideoCached(String requestId) {
                }

                @Override
                public void onReward(String requestId) {
                }

                @Override
                public void onError(String requestId, int errorCode, String errorMessage) {
                    codes.add(errorCode);
                }
            };
            AdSdk.getInstance().loadRewardVideo(activity, "", false, callback);
            // The first request reports one error once the failed policy fetch has happened.
            await(() -> codes.size() == 1);
            // the user taps again after the 5 s spacing
            AdSdk.getInstance().lastRequestTime -= 5000;
            // Moving lastRequestTime 5000 ms back lets this second call pass the spacing without
            // sleeping; it must reach onError again, so codes ends as -10000 twice.
            AdSdk.getInstance().loadRewardVideo(activity, "", false, callback);
            await(() -> codes.size() == 2);
            assertEquals(List.of(-10000, -10000), codes);
        } finally {
            // Restores the host so later tests reach the usual server.
            System.setProperty("adsdk.host", host);
        }
    }
}
