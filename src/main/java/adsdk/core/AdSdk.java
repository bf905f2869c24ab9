/*
 * Wraps ad vendor adapters behind one shared instance and turns each load request into a vendor
 * call. init stores the config, creates the Handler and starts a single policy fetch. fetchConfig
 * tracks that fetch in initState and queues every caller that arrives while it runs. Each public
 * load goes through loadWithConfig, then getAd resolves the ad position to a vendor and unit id,
 * and the matching entry in adapters does the load. Adapter callbacks are reported to
 * ReportManager and then forwarded to the caller on the UI thread, but only while the activity is
 * alive. init must run first: loadWithConfig and setUserId check config, and the splash and reward
 * timeout guards post to the handler that init creates.
 */
package adsdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ads2.AdService;
import app.ads2.PangleAdLoader;
import app.policy.AdPolicy;
import app.util.ActivityUtils;
import app.util.IdUtils;
import app.util.PackageInfoUtils;
import app.util.Preconditions;
import app.log.AdLogger;
import app.ads.ApiConfig;
import app.ads.ErrorCodeException;
import app.ads.PolicyManager;
import app.ads.ReportManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Most state is held in public mutable fields on one shared instance. initState and
 * pendingCallbacks order the policy fetch. loading and lastRequestTime throttle reward video
 * requests. adapters picks the vendor implementation by the vendor key that the policy returns.
 */
public class AdSdk {

    //<editor-fold desc="model">

    /**
     * 广告初始化回调
     */
    public interface InitCallback {
        /**
         * Called once the ad policy is available. It runs at once if the policy was already
         * loaded, or later when a pending fetch succeeds.
         */
        void onSuccess();

        /**
         * Called for every caller queued during a fetch whose policy came back null. initState is
         * reset to 0 first, so calling again starts a new fetch.
         */
        void onFail();
    }

    /**
     * 广告错误回调
     */
    public interface ErrorCallback {
        /**
         * requestId can be null. The feed path and requestFeed pass null for failures that are not
         * tied to one shown ad. Negative codes from -10000 downward come from this class; other
         * codes are passed through from adapters.
         */
        void onError(String requestId, int errorCode, String errorMessage);
    }

    /**
     * 信息流广告回调
     */
    public interface NativeExpressCallback extends ErrorCallback {

        /**
         * Receives at most the requested count of ads, in the order the slots were picked in
         * loadFeed. Slots whose vendor unit failed are left out, so the list can be shorter.
         */
        void onAdLoad(List<NativeAd> ads);

        void onAdShow(String requestId);

        void onAdClose(String requestId);

        void onAdClick(String requestId);
    }

    /**
     * 信息流广告
     */
    public interface NativeAd {
        /**
         * Implemented by the vendor adapters. This class only moves these objects from the adapter
         * lists into the picked list and never calls their methods.
         */
        String getId();

        View getView();

        void render();

        void destroy();
    }

    /**
     * Banner 广告回调
     */
    public interface BannerCallback extends ErrorCallback {
        /**
         * The requestId here is the one loadBanner generated before the config fetch, so every
         * callback of one request shares it.
         */
        void onAdLoad(String requestId, BannerAd ad);

        void onAdShow(String requestId);

        void onAdClose(String requestId);

        void onAdClick(String requestId);
    }

    /**
     * Banner 广告
     */
    public interface BannerAd {

        void setRefreshInterval(int interval);

        void destroy();
    }

    /**
     * 激励视频广告回调
     */
    public interface RewardVideoCallback extends ErrorCallback {

        /**
         * Every reward callback below clears the loading flag in loadRewardVideoAd, so any event
         * from the adapter allows a new request after the 5 second spacing.
         */
        void onAdLoad(String requestId);

        void onAdShow(String requestId);

        void onAdClose(String requestId);

        void onAdClick(String requestId);

        void onVideoComplete(String requestId);

        void onVideoCached(String requestId);

        void onReward(String requestId);
    }

    /**
     * 开屏广告回调
     */
    public interface SplashCallback extends ErrorCallback {
        /**
         * Delivered only until the guard in loadSplashAd fires. After that, adapter events are
         * still reported but not forwarded.
         */
        void onAdShow(String requestId);

        void onAdDismiss(String requestId);

        void onAdClick(String requestId);
    }

    //</editor-fold>

    public Handler handler;
    /**
     * Set by init. It supplies the log switch (isClosable), the report flag, the title passed to
     * loadPolicy, and the user id stored through setSubtitle.
     */
    public DislikeInfo config;
    // 0: 未初始化, 1: 初始化中, 2: 已初始化
    public int initState = 0;
    /**
     * Set to true at the very start of init, before the policy is fetched, so it stays true even
     * if the fetch later fails.
     */
    public boolean initialized;
    /**
     * Holds the loaded policy. getUnit and selectVendor answer getAd, getVendors feeds
     * initVendors, and loadPolicy is started by fetchConfig.
     */
    public PolicyManager adLoader = new PolicyManager();
    /**
     * Callers waiting for the policy fetch in progress. The policy listener copies and clears this
     * list before telling the callers.
     */
    public List<InitCallback> pendingCallbacks = new ArrayList<>();
    /**
     * Start time in milliseconds of the last reward video request that passed the spacing checks.
     * It starts at 0, so the first request always passes the 5 second check.
     */
    public long lastRequestTime = 0;
    /**
     * True from an accepted reward request until any adapter callback, the timeout guard, a getAd
     * failure or a config failure clears it.
     */
    public boolean loading = false;
    /**
     * Maps a vendor key from the policy to its adapter, and holds only the entry under "t".
     * initVendors drops policy vendors that have no entry here, and each load looks up the vendor
     * string of the chosen unit.
     */
    public Map<String, AdService> adapters = new HashMap<String, AdService>() {{
        put("t", new PangleAdLoader());
    }};

    //<editor-fold desc="singleton">

    public AdSdk() {
    }

    /**
     * The JVM initializes this holder class on first access, so INSTANCE is built when getInstance
     * is first called.
     */
    public static class InstanceHolder {
        public static AdSdk INSTANCE = new AdSdk();

        public static AdSdk get() {
            return INSTANCE;
        }
    }

    /**
     * Every load, init and config call in the app is meant to go through this one instance, since
     * all request state lives in its fields.
     */
    public static AdSdk getInstance() {
        return InstanceHolder.get();
    }

    //</editor-fold>

    //<editor-fold desc="request">

    /**
     * 从广告位获取一个广告策略
     *
     * @param context 上下文
     * @param type    广告类型
     * @param adKey   广告位
     * @return 返回对应广告策略
     */
    public final AdPolicy.VendorUnit getAd(Context context, String type, String adKey) throws ErrorCodeException {
        // 广告位
        AdPolicy.AdUnit adUnit = adLoader.getUnit(adKey);
        // The checks run in a fixed order: an unknown position gives -10011, a unit of another ad
        // type gives -10012, and a unit with no selectable vendor gives -10013. Each is logged and
        // thrown, and callers turn it into onError.
        if (adUnit == null) {
            AdLogger.warn("adsdk", "广告位不存在");
            throw new ErrorCodeException(-10011, "广告位不存在");
        }
        // type is always one of the literals "feed", "banner", "splash" or "reward_video" passed
        // by the load methods, so calling equals on it cannot hit null.
        if (!type.equals(adUnit.getType())) {
            AdLogger.warn("adsdk", "广告类型不匹配");
            throw new ErrorCodeException(-10012, "广告类型不匹配");
        }

        // 广告策略
        AdPolicy.VendorUnit vendorUnit = adLoader.selectVendor(context, adKey);
        if (vendorUnit == null) {
            AdLogger.warn("adsdk", "暂无广告");
            throw new ErrorCodeException(-10013, "暂无广告");
        }

        return vendorUnit;
    }

    /**
     * Takes one ad per slot, in slot order, by removing the head of that unit's list, and skips
     * units whose list is null or used up. For example, slots [A, B, A] with A->[a1, a2] and
     * B->null give [a1, a2]. The adapter lists are changed in place, and values is emptied
     * afterwards.
     */
    public final List<NativeAd> pickAds(List<Pair<String, String>> pickStrategy, Map<Pair<String, String>, List<NativeAd>> values) {
        List<NativeAd> pickedAds = new ArrayList<>(pickStrategy.size());
        for (Pair<String, String> key : pickStrategy) {
            List<NativeAd> v = values.get(key);
            if (v == null || v.isEmpty()) continue;
            NativeAd pickedAd = v.remove(0);
            pickedAds.add(pickedAd);
        }
        values.clear();
        return pickedAds;
    }

    /**
     * Works in two phases. First it resolves every slot through getAd and counts the slots per
     * (vendor, unit id) pair. Then it calls each distinct pair's adapter once for its count. For
     * count 3 resolving to A, B, A, countById is {A:2, B:1}, so there are two adapter calls and
     * the first asks for 2 ads.
     */
    public final void loadFeed(Activity activity, String adLoc, float width, int count, @NonNull NativeExpressCallback callback) {
        // 按广告策略统计各渠道广告数量
        Map<Pair<String, String>, Integer> countById = new HashMap<>();
        List<Pair<String, String>> pickStrategy = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            AdPolicy.VendorUnit adConfig;
            try {
                adConfig = getAd(activity, "feed", adLoc);
            } catch (ErrorCodeException e) {
                // A single getAd failure ends the whole request before any adapter is called. This
                // error goes to the callback directly, not through runOnUiThread.
                if (ActivityUtils.isAlive(activity)) {
                    callback.onError(null, e.getErrorCode(), e.getMessage());
                }
                return;
            }
            Pair<String, String> id = Pair.create(adConfig.getVendor(), adConfig.getUnitId());
            pickStrategy.add(id);
            Integer c = countById.get(id);
            c = c != null ? c + 1 : 1;
            countById.put(id, c);
        }

        // 按渠道加载广告
        Map<Pair<String, String>, List<NativeAd>> values = new HashMap<>(countById.size());
        for (Map.Entry<Pair<String, String>, Integer> entry : countById.entrySet()) {
            Pair<String, String> vendorUnitId = entry.getKey();
            int cnt = entry.getValue();

            // The vendor string of the pair selects the adapter, and the unit id is passed to the
            // adapter as the second argument.
            AdService adapter = adapters.get(vendorUnitId.first);
            assert adapter != null;

            adapter.loadNativeAd(activity, vendorUnitId.second, width, cnt, new AdService.NativeAdCallback() {
                @Override
                public void onAdLoad(List<NativeAd> pAds) {
                    AdLogger.info("adsdk", "NativeExpressAd onAdLoad: " + vendorUnitId.first + " " + pAds.size());

                    // report
                    ReportManager.getInstance().reportAdEvent(null, "feed", adLoc, vendorUnitId.first, vendorUnitId.second,
                            6, 0, null);

                    // Keys are the pairs themselves, so each unit fills one entry. The map reaches
                    // the size of countById only after every distinct unit has answered with
                    // either a load or a load failure.
                    values.put(vendorUnitId, pAds);
                    if (values.size() != countById.size()) return;

                    // The last unit to answer triggers the pick. Until then, each answer only
                    // records its entry and returns.
                    List<NativeAd> pickedAds = pickAds(pickStrategy, values);

                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAdLoad(pickedAds);
                            }
                        });
                    }
                }

                @Override
                public void onAdShow(String requestId) {
                    AdLogger.info("adsdk", "NativeExpressAd onAdShow");

                    // report
                    ReportManager.getInstance().reportAdEvent(requestId, "feed", adLoc, vendorUnitId.first, vendorUnitId.second,
                            1, 0, null);

                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAdShow(requestId);
                            }
                        });
                    }
                }

                @Override
                public void onAdClose(String requestId) {
                    AdLogger.info("adsdk", "NativeExpressAd onAdClose");

                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAdClose(requestId);
                            }
                        });
                    }
                }

                @Override
                public void onAdClick(String requestId) {
                    AdLogger.info("adsdk", "NativeExpressAd onAdClick");

                    // report
                    ReportManager.getInstance().reportAdEvent(requestId, "feed", adLoc, vendorUnitId.first, vendorUnitId.second,
                            2, 0, null);

                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAdClick(requestId);
                            }
                        });
                    }
                }

                @Override
                public void onError(String requestId, int errorCode, String errorMessage) {
                    AdLogger.info("adsdk", "NativeExpressAd onError: " + vendorUnitId.first +
                            " code=" + errorCode + ", message=" + errorMessage);

                    // report
                    ReportManager.getInstance().reportAdEvent(requestId, "feed", adLoc, vendorUnitId.first, vendorUnitId.second,
                            4, errorCode, errorMessage);

                    // A null requestId marks a failed load, not an error on a shown ad. Storing
                    // null lets that unit count toward completion, and pickAds then skips it.
                    if (requestId == null) {
                        values.put(vendorUnitId, null);
                        if (values.size() != countById.size()) return;

                        List<NativeAd> pickedAds = pickAds(pickStrategy, values);

                        if (ActivityUtils.isAlive(activity)) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A partial success still counts as a load. onError is sent
                                    // only when no unit produced any ad, and it carries the code
                                    // and message of the unit that answered last.
                                    if (!pickedAds.isEmpty()) {
                                        callback.onAdLoad(pickedAds);
                                    } else {
                                        callback.onError(null, errorCode, errorMessage);
                                    }
                                }
                            });
                        }
                    } else {
                        // An error with a requestId belongs to a single ad after loading. It does
                        // not touch the completion map and is only forwarded.
                        if (ActivityUtils.isAlive(activity)) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onError(requestId, errorCode, errorMessage);
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Banner 广告
     */
    public void loadBanner(Activity activity, String placeId, ViewGroup container, float width, float height, BannerCallback callback) {
        // The id is generated before the config fetch, so a -10000 config failure and all later
        // banner events carry the same requestId.
        String requestId = IdUtils.generateId();
        loadWithConfig(activity, requestId, callback, new Runnable() {
            @Override
            public void run() {
                loadBannerAd(activity, requestId, placeId, container, width, height, callback);
            }
        });
    }

    /**
     * 开屏广告
     */
    public void loadSplash(Activity activity, String adPlace, ViewGroup container, int timeout, SplashCallback callback) {
        // Taken before the config fetch so that the fetch time counts against the caller's
        // timeout.
        long start = System.currentTimeMillis();
        String requestId = IdUtils.generateId();
        // A null container is reported with -10002 and nothing is loaded.
        if (container == null) {
            if (callback != null && ActivityUtils.isAlive(activity)) {
                callback.onError(requestId, -10002, "container 不能为 null");
            }
            return;
        }
        loadWithConfig(activity, requestId, callback, new Runnable() {
            @Override
            public void run() {
                // The time left is what remains of the budget. With timeout 3000 and a fetch
                // taking 1200 ms, loadSplashAd gets 1800. A fetch taking 3100 ms leaves -100, and
                // the caller gets -10001 with no ad loaded.
                int remaining = timeout - (int) (System.currentTimeMillis() - start);
                if (remaining <= 0) {
                    AdLogger.warn("adsdk", "拉取配置超时");
                    if (callback != null && ActivityUtils.isAlive(activity)) {
                        callback.onError(requestId, -10001, "拉取配置超时");
                    }
                } else {
                    loadSplashAd(activity, requestId, adPlace, container, remaining, callback);
                }
            }
        });
    }

    /**
     * Banner 广告
     */
    public final void loadBannerAd(Activity activity, String requestId, String adPlace,
                                   ViewGroup container, float width, float height, BannerCallback callback) {
        // Banner 广告拉取
        AdPolicy.VendorUnit adConfig;
        try {
            // Any getAd failure reports that error code under this request's id and stops before
            // an adapter is chosen.
            adConfig = getAd(activity, "banner", adPlace);
        } catch (ErrorCodeException e) {
            if (null != callback && ActivityUtils.isAlive(activity)) {
                callback.onError(requestId, e.getErrorCode(), e.getMessage());
            }
            return;
        }

        AdService adapter = adapters.get(adConfig.getVendor());
        assert adapter != null;
        // The adapter gets the caller's container and size. Every adapter callback is first
        // reported to ReportManager with this request's id, position, vendor and unit, and then
        // forwarded.
        adapter.loadBannerAd(activity, adConfig.getUnitId(), container, width, height, new AdService.BannerAdCallback() {
            @Override
            public void onAdLoad(BannerAd ad) {
                AdLogger.info("adsdk", "BannerAd onAdLoad");

                // report
                ReportManager.getInstance().reportAdEvent(requestId, "banner", adPlace, adConfig.getVendor(), adConfig.getUnitId(),
                        6, 0, null);

                // callback may be null here. In that case events are still logged and reported,
                // but nothing is forwarded.
                if (callback != null) {
                    if (ActivityUtils.isAlive(activity)) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAdLoad(requestId, ad);
                            }
                        });
                    }
                }
            }

            @Override
            public void onAdShow() {
                AdLogger.info("adsdk", "BannerAd onAdShow");

                // report
                ReportManager.getInstance().reportAdEvent(requestId, "banner", adPlace, adConfig.getVendor(), adConfig.getUnitId(),
                        1, 0, null);

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAdShow(requestId);
                        }
                    });
                }
            }

            @Override
            public void onAdClose() {
                AdLogger.info("adsdk", "BannerAd onAdClose");

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAdClose(requestId);
                        }
                    });
                }
            }

            @Override
            public void onAdClick() {
                AdLogger.info("adsdk", "BannerAd onAdClick");

                // report
                ReportManager.getInstance().reportAdEvent(requestId, "banner", adPlace, adConfig.getVendor(), adConfig.getUnitId(),
                        2, 0, null);

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAdClick(requestId);
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                AdLogger.info("adsdk", "BannerAd onError: code=" + errorCode + ", message=" + errorMessage);

                // report
                ReportManager.getInstance().reportAdEvent(requestId, "banner", adPlace, adConfig.getVendor(), adConfig.getUnitId(),
                        4, errorCode, errorMessage);

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(requestId, errorCode, errorMessage);
                        }
                    });
                }
            }
        });
    }

    /**
     * 开屏广告
     */
    public final void loadSplashAd(Activity activity, String requestId, String adPlace,
                                   ViewGroup container, int timeout, SplashCallback callback) {
        // 开屏广告拉取
        AdPolicy.VendorUnit adConfig;
        try {
            adConfig = getAd(activity, "splash", adPlace);
        } catch (ErrorCodeException e) {
            if (callback != null && ActivityUtils.isAlive(activity)) {
                callback.onError(requestId, e.getErrorCode(), e.getMessage());
            }
            return;
        }

        // 设置保护机制，防止不出回调
        final boolean[] timeoutFlag = new boolean[]{false};
        Runnable timeoutCheck = new Runnable() {
            @Override
            public void run() {
                // Runs on the handler's thread when no adapter callback arrived in time. It calls
                // the caller's onError with -10005 directly, without runOnUiThread.
                AdLogger.info("adsdk", "SplashAd timeout");
                timeoutFlag[0] = true;
                if (callback != null && ActivityUtils.isAlive(activity)) {
                    callback.onError(requestId, -10005, "加载广告超时");
                }
            }
        };
        // The guard waits 200 ms longer than the timeout handed to the adapter. For a remaining
        // time of 1800, it fires at 2000 ms. handler must already have been created by init.
        handler.postDelayed(timeoutCheck, timeout + 200L);

        AdService adapter = adapters.get(adConfig.getVendor());
        assert adapter != null;
        adapter.loadSplashAd(activity, adConfig.getUnitId(), container, timeout, new AdService.SplashAdCallback() {
            @Override
            public void onAdShow() {
                AdLogger.info("adsdk", "SplashAd onAdShow");

                // report
                ReportManager.getInstance().reportAdEvent(requestId, "splash", adPlace, adConfig.getVendor(), adConfig.getUnitId(),
                        1, 0, null);

                // The event is reported before this check, so late events are still counted. Once
                // the guard has fired, nothing more reaches the caller. Otherwise, the first event
                // cancels the guard.
                if (timeoutFlag[0]) return;
                handler.removeCallbacks(timeoutCheck);

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAdShow(requestId);
                        }
                    });
                }
            }

            @Override
            public void onAdDismiss() {
                AdLogger.info("adsdk", "SplashAd onAdDismiss");

                // Each later splash callback repeats the same step: check the flag, then cancel
                // the guard, so the caller never gets both the timeout error and an adapter event
                // that came after it.
                if (timeoutFlag[0]) return;
                handler.removeCallbacks(timeoutCheck);

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAdDismiss(requestId);
                        }
                    });
                }
            }

            @Override
            public void onAdClick() {
                AdLogger.info("adsdk", "SplashAd onAdClick");

                // report
                ReportManager.getInstance().reportAdEvent(requestId, "splash", adPlace, adConfig.getVendor(), adConfig.getUnitId(),
                        2, 0, null);

                if (timeoutFlag[0]) return;
                handler.removeCallbacks(timeoutCheck);

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAdClick(requestId);
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                AdLogger.info("adsdk", "SplashAd onError: code=" + errorCode + ", message=" + errorMessage);

                // report
                ReportManager.getInstance().reportAdEvent(requestId, "splash", adPlace, adConfig.getVendor(), adConfig.getUnitId(),
                        4, errorCode, errorMessage);

                if (timeoutFlag[0]) return;
                handler.removeCallbacks(timeoutCheck);

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(requestId, errorCode, errorMessage);
                        }
                    });
                }
            }
        });
    }

    /**
     * 激励视频广告
     * 1. 发起请求间隔5秒
     * 2. 正在请求，并且距离上次请求时间60秒内，不发起新的请求
     */
    public void loadRewardVideo(Activity activity, String adPlace, boolean showLoading, RewardVideoCallback callback) {
        // Rejects a request that starts within 5000 ms of the last accepted one with -10003, even
        // if that request has finished. These two rejections call the callback directly, without
        // checking that the activity is alive.
        String requestId = IdUtils.generateId();
        long now = System.currentTimeMillis();
        long interval = now - this.lastRequestTime;
        if (interval < 5000) {
            if (callback != null) {
                callback.onError(requestId, -10003, "操作太频繁");
            }
            return;
        }
        // While a request is marked loading, new requests are refused with -10004. After 60000 ms
        // the flag no longer blocks, so a request whose callbacks never came cannot block forever.
        if (loading && interval < 60000) {
            if (callback != null) {
                callback.onError(requestId, -10004, "已在加载");
            }
            return;
        }
        // The time and flag are set before the config fetch. If that fetch fails, loading is
        // reset in the error callback below.
        lastRequestTime = now;
        loading = true;
        // The application context is passed, so the instanceof Activity check in loadWithConfig
        // never filters. This wrapper forwards the error itself, and only while the activity is
        // alive.
        loadWithConfig(activity.getApplicationContext(), requestId, new ErrorCallback() {
            @Override
            public void onError(String rid, int errorCode, String errorMessage) {
                loading = false;
                if (callback != null && ActivityUtils.isAlive(activity)) {
                    callback.onError(rid, errorCode, errorMessage);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                loadRewardVideoAd(activity, requestId, adPlace, showLoading, callback);
            }
        });
    }

    /**
     * 激励视频广告
     */
    public final void loadRewardVideoAd(Activity activity, String requestId, String adPlace,
                                        boolean showLoading, RewardVideoCallback callback) {
        // 激励视频广告拉取
        AdPolicy.VendorUnit adConfig;
        try {
            // A failure here ends the request before the guard is posted, so loading must be
            // cleared here. Otherwise the next request would get -10004 for up to 60 seconds.
            adConfig = getAd(activity, "reward_video", adPlace);
        } catch (ErrorCodeException e) {
            if (callback != null && ActivityUtils.isAlive(activity)) {
                callback.onError(requestId, e.getErrorCode(), e.getMessage());
            }
            loading = false;
            return;
        }

        // 设置保护机制，防止不出回调
        final boolean[] timeoutFlag = new boolean[]{false};
        Runnable timeoutCheck = new Runnable() {
            @Override
            public void run() {
                // On timeout, the guard clears loading and calls onError with -10006 directly on
                // the handler's thread.
                AdLogger.info("adsdk", "RewardVideoAd timeout");
                timeoutFlag[0] = true;
                loading = false;

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    callback.onError(requestId, -10006, "加载广告超时");
                }
            }
        };
        // The guard is a fixed 10000 ms and does not depend on any caller value, unlike the splash
        // guard.
        handler.postDelayed(timeoutCheck, 10000); // 10s

        AdService adapter = adapters.get(adConfig.getVendor());
        assert adapter != null;
        adapter.loadRewardVideoAd(activity, adConfig.getUnitId(), showLoading, timeoutFlag, new AdService.RewardAdCallback() {
            // Unlike splash, the reward callbacks do not check timeoutFlag, so events after the
            // timeout are still forwarded. Each one clears loading and cancels the guard.
            // Canceling a guard that has already run has no effect.
            @Override
            public void onAdLoad() {
                AdLogger.info("adsdk", "RewardVideoAd onAdLoad");
                loading = false;
                handler.removeCallbacks(timeoutCheck);

                // report
                ReportManager.getInstance().reportAdEvent(requestId, "reward_video", adPlace, adConfig.getVendor(), adConfig.getUnitId(),
                        6, 0, null);

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAdLoad(requestId);
                        }
                    });
                }
            }

            @Override
            public void onReward() {
                AdLogger.info("adsdk", "RewardVideoAd onReward");
                loading = false;
                handler.removeCallbacks(timeoutCheck);

                // report
                ReportManager.getInstance().reportAdEvent(requestId, "reward_video", adPlace, adConfig.getVendor(), adConfig.getUnitId(),
                        3, 0, null);

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onReward(requestId);
                        }
                    });
                }
            }

            @Override
            public void onVideoCached() {
                AdLogger.info("adsdk", "RewardVideoAd onVideoCached");
                loading = false;
                handler.removeCallbacks(timeoutCheck);

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onVideoCached(requestId);
                        }
                    });
                }
            }

            @Override
            public void onVideoComplete() {
                AdLogger.info("adsdk", "RewardVideoAd onVideoComplete");
                loading = false;
                handler.removeCallbacks(timeoutCheck);

                // report
                ReportManager.getInstance().reportAdEvent(requestId, "reward_video", adPlace, adConfig.getVendor(), adConfig.getUnitId(),
                        5, 0, null);

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onVideoComplete(requestId);
                        }
                    });
                }
            }

            @Override
            public void onAdShow() {
                AdLogger.info("adsdk", "RewardVideoAd onAdShow");
                loading = false;
                handler.removeCallbacks(timeoutCheck);

                // report
                ReportManager.getInstance().reportAdEvent(requestId, "reward_video", adPlace, adConfig.getVendor(), adConfig.getUnitId(),
                        1, 0, null);

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAdShow(requestId);
                        }
                    });
                }
            }

            @Override
            public void onAdClick() {
                AdLogger.info("adsdk", "RewardVideoAd onAdClick");
                loading = false;
                handler.removeCallbacks(timeoutCheck);

                // report
                ReportManager.getInstance().reportAdEvent(requestId, "reward_video", adPlace, adConfig.getVendor(), adConfig.getUnitId(),
                        2, 0, null);

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAdClick(requestId);
                        }
                    });
                }
            }

            @Override
            public void onAdClose() {
                AdLogger.info("adsdk", "RewardVideoAd onAdClose");
                loading = false;
                handler.removeCallbacks(timeoutCheck);

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onAdClose(requestId);
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                AdLogger.info("adsdk", "RewardVideoAd onError: code=" + errorCode + ", message=" + errorMessage);
                loading = false;
                handler.removeCallbacks(timeoutCheck);

                // report
                ReportManager.getInstance().reportAdEvent(requestId, "reward_video", adPlace, adConfig.getVendor(), adConfig.getUnitId(),
                        4, errorCode, errorMessage);

                if (callback != null && ActivityUtils.isAlive(activity)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(requestId, errorCode, errorMessage);
                        }
                    });
                }
            }
        });
    }

    //</editor-fold>

    //<editor-fold desc="init config">

    public final void initVendors(Context context) {
        // Walks the vendors from the loaded policy and initializes each one that has an adapter.
        // It removes an entry through the iterator when there is no adapter or when init throws,
        // so one bad vendor does not stop the others.
        Iterator<Map.Entry<String, AdPolicy.Vendor>> it = adLoader.getVendors().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, AdPolicy.Vendor> entry = it.next();
            String vendorKey = entry.getKey();
            AdPolicy.Vendor vendor = entry.getValue();
            try {
                AdService adapter = adapters.get(vendorKey);
                if (adapter == null) {
                    it.remove();
                    continue;
                }
                AdLogger.info("adsdk", "init begin: " + vendorKey);
                // Both flags come from the stored config, so init must have set config before the
                // policy listener calls this method.
                adapter.init(context, vendor.getAppId(), config.isReportable(), config.isClosable());
                AdLogger.info("adsdk", "init end: " + vendorKey);
            } catch (Throwable tr) {
                // isClosable() also decides the log level in init. Here it decides whether the
                // stack trace is printed.
                if (config.isClosable()) {
                    tr.printStackTrace();
                }
                it.remove(); // 出错移除
            }
        }
    }

    /**
     * Reads the app's manifest meta-data. If AD_SDK_TEST is set, its boolean replaces
     * isPersonalized; if it is absent, the current value is kept. A null bundle leaves config
     * unchanged.
     */
    public final void applyTestMode(Context context, DislikeInfo config) {
        Bundle bundle = PackageInfoUtils.getMetaData(context);
        if (bundle == null) return;

        config.setPersonalized(bundle.getBoolean("AD_SDK_TEST", config.isPersonalized()));
    }

    /**
     * The steps run in a set order. config is stored before fetchConfig because fetchConfig reads
     * this.config.getTitle(). ApiConfig and ReportManager get the config before the policy request
     * starts. reportInstall runs after the fetch has been started.
     */
    public void init(Context context, DislikeInfo config, InitCallback callback) {
        boolean loggable = config.isClosable();
        AdLogger.setLevel(loggable ? Log.DEBUG : Log.ERROR);

        Preconditions.checkNotNull(context, "context");
        Preconditions.checkNotNull(config, "config");

        this.initialized = true;
        // new Handler() binds to the calling thread's Looper, so init has to run on a thread that
        // has one. The splash and reward timeout guards run on that thread.
        this.handler = new Handler();
        // Only the application context is kept and passed on, so no activity passed to init is
        // held by the config or policy code.
        context = context.getApplicationContext();
        applyTestMode(context, config);

        this.config = config;
        ApiConfig.getInstance().init(context, config);
        ReportManager.getInstance().setAppConfig(config);

        fetchConfig(context, callback);

        // report
        ReportManager.getInstance().reportInstall(context);
    }

    /**
     * Works as a small state machine. In state 2 the callback succeeds at once. In state 1 it is
     * only queued. In state 0 it is queued and one loadPolicy starts. Two loads made during one
     * fetch therefore share a single policy request.
     */
    public final void fetchConfig(final Context context, final InitCallback callback) {
        if (2 == initState) {
            if (null != callback) {
                callback.onSuccess();
            }
            return;
        }
        if (null != callback) {
            pendingCallbacks.add(callback);
        }
        if (1 == initState) return;
        initState = 1;
        adLoader.loadPolicy(context, this.config.getTitle(), "", new PolicyManager.PolicyListener() {
            @Override
            public void onPolicyLoaded(AdPolicy adPolicy) {
                // The queue is taken and cleared before any callback is told, so each waiting
                // caller hears once and a caller that retries is queued for the next request.
                List<InitCallback> callbacks = new ArrayList<>(pendingCallbacks);
                pendingCallbacks.clear();
                if (adPolicy != null) {
                    // Vendors are initialized and state 2 is set before the queued callers run.
                    // Every onReady that follows finds the adapters ready, and later calls take
                    // the fast path.
                    initVendors(context);
                    initState = 2;
                    for (InitCallback cb : callbacks) {
                        cb.onSuccess();
                    }
                } else {
                    // Going back to 0 lets the next fetchConfig call start a new request. The
                    // queue is already empty at this point.
                    initState = 0;
                    for (InitCallback cb : callbacks) {
                        cb.onFail();
                    }
                }
            }
        });
    }

    public final void loadWithConfig(final Context context,
                                     final String requestId, final ErrorCallback callback, final Runnable onReady) {
        // Throws if init has not stored a config. On success, onReady runs right away when the
        // policy is already loaded, or later on the thread where the policy listener runs.
        Preconditions.checkState(this.config != null, "AdSdk is not initialized");
        fetchConfig(context.getApplicationContext(), new InitCallback() {
            @Override
            public void onSuccess() {
                // onReady is the format-specific step. It reaches getAd only after the policy, and
                // with it the units and vendors, exists.
                onReady.run();
            }

            @Override
            public void onFail() {
                AdLogger.warn("adsdk", "拉取配置失败");
                if (callback != null) { // context 为 Activity 时仅在其存活时回调
                    if (!(context instanceof Activity) || ActivityUtils.isAlive((Activity) context)) {
                        callback.onError(requestId, -10000, "拉取配置失败");
                    }
                }
            }
        });
    }

    //</editor-fold>

    public void setUserId(String userId) {
        // Stores the id on the shared config through setSubtitle. It needs init first, because
        // config is null until then.
        Preconditions.checkState(this.config != null, "AdSdk is not initialized");
        this.config.setSubtitle(userId);
    }

    /**
     * SDK 是否初始化
     */
    public boolean isInitialized() {
        // Reports that init was called, not that the policy loaded. A failed fetch leaves this
        // true.
        return initialized;
    }

    public void requestFeed(Activity activity, String adLoc, float width, int count, NativeExpressCallback callback) {
        // A null callback makes the request a no-op, because the feed path has no other way to
        // return ads. The null requestId matches the null id loadFeed uses for its errors.
        if (callback == null) return;
        loadWithConfig(activity, null, callback, new Runnable() {
            @Override
            public void run() {
                loadFeed(activity, adLoc, width, count, callback);
            }
        });
    }
}
