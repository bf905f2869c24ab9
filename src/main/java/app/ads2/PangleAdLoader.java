/*
 * Wraps the Pangle ad SDK behind AdService. init configures the SDK and creates the shared
 * Handler. Each load method builds an AdSlot, asks the SDK for an ad loader bound to the given
 * activity, and passes the result to a listener from this package that forwards SDK events to the
 * caller's callback. Only the native load uses the Handler, for its 200 ms partial-delivery timer,
 * so init must run before loadNativeAd.
 */
package app.ads2;

import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.ArrayList;

public class PangleAdLoader implements AdService {
    /**
     * Assigned only in init. NativeExpressLoadListener reads it through getHandler to post and
     * cancel its partial-delivery task, so it stays null until init has run.
     */
    public Handler handler;

    @Override
    public void loadNativeAd(Activity activity, String adId, float expressWidth, int adCount, NativeAdCallback callback) {
        // The listener fills this list as batches arrive and passes this same list to the
        // callback. The initial capacity only matches the expected count.
        final ArrayList ads = new ArrayList<>(adCount);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(adCount)
                .setExpressViewAcceptedSize(expressWidth, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot,
                new NativeExpressLoadListener(this, callback, ads, adCount, new long[]{0L}, activity));
    }

    @Override
    public void loadBannerAd(Activity activity, String adId, ViewGroup container, float expressWidth, float expressHeight, BannerAdCallback callback) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(640, 320)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot,
                new BannerLoadListener(this, callback, container, activity));
    }

    @Override
    public void loadSplashAd(Activity activity, String adId, ViewGroup container, int timeoutMillis, SplashAdCallback callback) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot,
                new SplashLoadListener(this, callback, container), timeoutMillis);
    }

    @Override
    public void loadRewardVideoAd(Activity activity,
                                   String adId,
                                   boolean showOnCached,
                                   boolean[] cancelled,
                                   final RewardAdCallback callback) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID("")
                .setOrientation(1) // 屏幕方向

                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot,
                new RewardVideoLoadListener(this, callback, cancelled, showOnCached, activity));
    }


    public static Handler getHandler(PangleAdLoader adLoader){
        return adLoader.handler;
    }


    @Override
    public void init(Context context, String appId, boolean supportMultiProcess, boolean debug) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                //使用TextureView控件播放视频
                .useTextureView(true)
                //appname
                .appName(AppUtils.getAppName(context))
                .titleBarTheme(1)
                //是否允许sdk展示通知栏提示
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                //是否开启debug
                .debug(debug)
                //允许直接下载的网络类型
                .directDownloadNetworkType(4, 3)
                //允许app的多进程使用
                .supportMultiProcess(supportMultiProcess)
                .build());

        // The no-argument Handler binds to the calling thread's Looper. init must therefore run on
        // a thread that has one, and the retry task later runs on that thread.
        handler=new Handler();
    }
}
