/*
 * Forwards clicks, shows and render failures of one native express ad to the caller's
 * NativeAdCallback. Each event is tagged with the id generated for that ad, so the caller can tell
 * list entries apart.
 */
package app.ads2;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class NativeExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    private final NativeExpressLoadListener loadListener;
    private final String adId;

    public NativeExpressInteractionListener(NativeExpressLoadListener loadListener, String adId) {
        this.loadListener = loadListener;
        this.adId = adId;
    }

    @Override
    public void onAdClicked(View view, int type) {
        loadListener.callback.onAdClick(adId);
    }

    @Override
    public void onAdShow(View view, int type) {
        loadListener.callback.onAdShow(adId);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        //返回view的宽高 单位 dp
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        loadListener.callback.onError(adId,code,msg);

    }

}
