/*
 * Receives the splash load result, puts the splash view into the caller's container, and lets
 * SplashInteractionListener reach the caller through the package-visible callback field. Load
 * errors and timeouts both go to onError.
 */
package app.ads2;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashLoadListener implements TTAdNative.SplashAdListener {
    final AdService.SplashAdCallback callback;
    private final ViewGroup container;

    public SplashLoadListener(PangleAdLoader adLoader, AdService.SplashAdCallback callback,
                              ViewGroup container){
        this.callback = callback;
        this.container = container;
    }

    @Override
    public void onError(int i, String s) {
        callback.onError(i, s);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        if (ad == null) {
            // A null ad ends here with no callback at all, so the caller hears nothing in this
            // case.
            return;
        }
        //设置广告互动监听回调
        ad.setSplashInteractionListener(new SplashInteractionListener(this));
        View view = ad.getSplashView();
        // Clearing first makes the splash view the only child of the container.
        container.removeAllViews();
        container.addView(view);
    }

    @Override
    public void onTimeout() {
        // A timeout is reported through onError with the fixed code -30000.
        callback.onError(-30000,"拉取广告超时");
    }


}
