/*
 * Takes the banner load result and keeps only the first ad. It gives the caller a BannerController,
 * attaches the dislike and interaction listeners, then starts that ad's render. Those
 * listeners and the controller reach the caller through the package-visible callback and container
 * fields.
 */
package app.ads2;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    final AdService.BannerAdCallback callback;
    final ViewGroup container;
    private final Activity activity;

    public BannerLoadListener(PangleAdLoader adLoader,
                              AdService.BannerAdCallback callback,
                              ViewGroup container,
                              Activity activity) {
        this.callback = callback;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        callback.onError(i, s);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if(ads==null||ads.isEmpty()){
            // A null or empty list is reported as onError with the fixed code -30002.
            callback.onError(-30002,"没有广告");
            return;
        }
        TTNativeExpressAd ad=ads.get(0);
        // Sets a 30-second default carousel interval, which the caller can change through
        // BannerController.setRefreshInterval.
        ad.setSlideIntervalTime(30 * 1000);

        callback.onAdLoad(new BannerController(this, ad));

        //dislike设置
        ad.setDislikeCallback(activity, new BannerDislikeListener(this));
        ad.setExpressInteractionListener(new BannerInteractionListener(this));
        // Rendered once the listeners are set, so a fast render result is not lost.
        ad.render();
    }
}
