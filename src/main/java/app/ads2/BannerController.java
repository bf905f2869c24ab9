/*
 * Gives the caller control over one loaded banner. destroy clears the container, then releases the
 * SDK ad. setRefreshInterval takes seconds, so 30 becomes 30000 ms for the SDK.
 */
package app.ads2;

import adsdk.core.AdSdk;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class BannerController implements AdSdk.BannerAd {
    private final BannerLoadListener listener;
    private final TTNativeExpressAd ad;

    public BannerController(BannerLoadListener listener, TTNativeExpressAd ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void destroy() {
        listener.container.removeAllViews();
        ad.destroy();
    }

    @Override
    public void setRefreshInterval(int seconds) {
        ad.setSlideIntervalTime(seconds * 1000);
    }
}
