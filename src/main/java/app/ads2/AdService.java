/*
 * Defines the contract for one ad network adapter: it is initialised with that network's app id,
 * then loads native feed, banner, splash and rewarded-video ads. Each load reports back through
 * its own callback interface. A native load hands back a list of AdSdk.NativeAd and a banner load
 * hands back an AdSdk.BannerAd, while splash and rewarded loads report only events.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import adsdk.core.AdSdk;

import java.util.List;

/**
 * 广告渠道适配：AdSdk 按渠道名调用（"t" 为 PangleAdLoader）
 */
public interface AdService {

    void init(Context context, String appId, boolean supportMultiProcess, boolean debug);

    /**
     * adCount asks for several native ads in one request, and they arrive together as one list in
     * onAdLoad.
     */
    void loadNativeAd(Activity activity, String adId, float expressWidth, int adCount, NativeAdCallback callback);

    void loadBannerAd(Activity activity, String adId, ViewGroup container, float expressWidth, float expressHeight, BannerAdCallback callback);

    void loadSplashAd(Activity activity, String adId, ViewGroup container, int timeoutMillis, SplashAdCallback callback);

    /**
     * cancelled is an array, so the caller and the implementation share the same element, and a
     * change either makes after the call is visible to the other.
     */
    void loadRewardVideoAd(Activity activity, String adId, boolean showOnCached, boolean[] cancelled, RewardAdCallback callback);

    /**
     * 信息流广告回调；requestId 为单条广告的 id，加载失败时为 null
     */
    interface NativeAdCallback {
        void onAdLoad(List<AdSdk.NativeAd> ads);

        void onAdShow(String requestId);

        void onAdClose(String requestId);

        void onAdClick(String requestId);

        void onError(String requestId, int errorCode, String errorMessage);
    }

    /**
     * Banner events carry no request id, because one load yields a single BannerAd.
     */
    interface BannerAdCallback {
        void onAdLoad(AdSdk.BannerAd ad);

        void onAdShow();

        void onAdClose();

        void onAdClick();

        void onError(int errorCode, String errorMessage);
    }

    interface SplashAdCallback {
        void onAdShow();

        void onAdDismiss();

        void onAdClick();

        void onError(int errorCode, String errorMessage);
    }

    /**
     * Besides load, show, click, close and error events, this callback has separate events for the
     * reward, video caching and video completion.
     */
    interface RewardAdCallback {
        void onAdLoad();

        void onReward();

        void onVideoCached();

        void onVideoComplete();

        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onError(int errorCode, String errorMessage);
    }
}
