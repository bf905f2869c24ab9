/*
 * Collects the native express ads for one loadNativeAd call, which may arrive in several batches.
 * Each ad is wrapped as an AdSdk.NativeAd with a generated id, and its dislike and interaction
 * listeners carry the same id. The callback gets the list once it reaches adCount. If the first
 * batch is short, NativeExpressRetryTask delivers the partial list after 200 ms, and batches
 * arriving after that window are dropped.
 */
package app.ads2;

import app.util.IdUtils;

import adsdk.core.AdSdk;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class NativeExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    private final PangleAdLoader loader;
    final AdService.NativeAdCallback callback;
    final List ads;
    /**
     * Holds 0 until the first batch arrives, then that batch's arrival time in milliseconds.
     */
    private final long[] startTime;
    final int adCount;
    private final Activity activity;

    public NativeExpressLoadListener(PangleAdLoader adLoader,
                                     AdService.NativeAdCallback callback,
                                     List ads,
                                     int adCount,
                                     long[] startTime, Activity activity) {
        this.loader = adLoader;
        this.callback = callback;
        this.ads = ads;
        this.adCount = adCount;
        this.startTime = startTime;
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        // Load failures carry a null id because no ad wrapper exists yet.
        callback.onError(null, i, s);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> readyAds) {
        if (readyAds == null || readyAds.isEmpty()) {
            callback.onError(null, -30002,"没有广告");
            return;
        }
        NativeExpressRetryTask retryTask = new NativeExpressRetryTask(this);
        long startTimeCur = startTime[0];
        long time2 = System.currentTimeMillis();
        // 首批返回时开始计时，不足数量时200ms后先回调已有广告；之后超时到达的批次丢弃
        if (0L == startTimeCur) {
            startTime[0] = time2;
            if (readyAds.size() < adCount) {
                PangleAdLoader.getHandler(loader).postDelayed(retryTask, 200);
            }
        } else if (time2 >= startTime[0] + 200) {
            return;
        }

        for (TTNativeExpressAd ad : readyAds) {
            String adId = IdUtils.generateId();
            ad.setDislikeCallback(activity, new NativeExpressDislikeListener(this, ad, adId));
            ad.setExpressInteractionListener(new NativeExpressInteractionListener(this, adId));

            ads.add(new AdSdk.NativeAd() {
                @Override
                public String getId() {
                    return adId;
                }

                @Override
                public void destroy() {
                    ad.destroy();
                }

                @Override
                public View getView() {
                    return ad.getExpressAdView();
                }

                @Override
                public void render() {
                    ad.render();
                }
            });
            // Checked after each add, so the callback fires the moment the count is reached, even
            // in the middle of a batch.
            if (adCount == ads.size()) {
                callback.onAdLoad(ads);
                PangleAdLoader.getHandler(loader).removeCallbacks(retryTask);
            }
        }
    }

}
