/*
 * On a dislike selection, detaches the native ad's express view from whatever parent holds it. It
 * then tells the caller which ad closed, using the id generated at load time. Cancelling the
 * dialog does nothing.
 */
package app.ads2;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class NativeExpressDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    private final NativeExpressLoadListener loadListener;
    private final TTNativeExpressAd ad;
    private final String adId;

    public NativeExpressDislikeListener(NativeExpressLoadListener loadListener, TTNativeExpressAd ad, String adId) {
        this.loadListener = loadListener;
        this.ad = ad;
        this.adId = adId;
    }

    @Override
    public void onCancel() {
        //dislike实现取消回调，非常用
    }

    @Override
    public void onSelected(int i, String s) {
        //移除广告并回调onAdClose
        View view = ad.getExpressAdView();
        // The parent check covers a view the caller never attached, where there is nothing to
        // remove.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        loadListener.callback.onAdClose(adId);
    }
}
