/*
 * Provides the process-wide singleton through which a host app starts the news SDK, sets its
 * channel, reads its configuration and registers a view class for ads. init stores the caller's
 * NewsConfig, sets up helper classes with the application context, and then starts an asynchronous
 * request for business params. getConfig and setChannel check that init has run. A good answer to
 * the params request is saved through PrefsUtils under a key built from the app id and version,
 * and any failed or empty answer falls back to that saved copy. The fetchingParams flag keeps
 * getConfig from starting a second request while one is in flight.
 */
package app.resource;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.http.Call;
import app.http.Callback;
import app.http.HttpResult;
import app.http.RequestParams;
import app.json.JsonConverter;
import app.log.Logger;
import app.model.ApiParam;
import app.model.ApiResponse;
import app.model.NewsParams;
import app.network.HttpManager;
import app.news.DirectNewsManager;
import app.news.DownloadBlockManager;
import app.util.AppContext;
import app.util.ImageLoader;
import app.util.NetUtils;
import app.util.NotificationHelper;
import app.util.PackageInfoUtils;
import app.util.PrefsUtils;
import app.util.Preconditions;
import app.util.ThemeManager;
import adsdk.core.AdSdk;

import java.util.List;
import java.util.Map;

/**
 * 对外主类
 */
public class AllaVel {
    /**
     * Application context taken in init; getConfig passes it to fetchParams when it retries.
     */
    private Context appContext;

    private NewsConfig config;

    /**
     * Set only by attachAdView, so getAdConfig returns null until that has been called.
     */
    private NewsItemLayout adConfig;

    /**
     * True from the start of fetchParams until its ParamsCallback fires; getConfig reads it.
     */
    private boolean fetchingParams;

    /**
     * 获取缓存的业务参数
     *
     * @param appId      App Id
     * @param appVersion App 版本号
     */
    private NewsParams loadCachedParams(Context context, String appId, String appVersion) {
        // The key is "NewsParams-" + appId + "-" + appVersion. fetchParams passes an empty
        // version, so appId "demo" reads the key "NewsParams-demo-". A missing or empty string, or
        // JSON that fails to parse, yields null.
        String str = PrefsUtils.getBloomString(context, "NewsParams-" + appId + "-" + appVersion, null);
        if (!TextUtils.isEmpty(str)) {
            JsonConverter parser = new JsonConverter();
            try {
                return parser.fromJson(str, NewsParams.class);
            } catch (Exception ex) {
                Logger.error("allavel", "parse json error: " + ex.getMessage());
            }
        }
        return null;
    }

    private void initAdSdk(Context context, NewsConfig config) {
        // 测试模式
        Bundle metaData = PackageInfoUtils.getMetaData(context);
        // When there is no meta-data Bundle, logEnabled stays as the caller set it. When the
        // NEWS_SDK_TEST key is absent, the current value is used as the default, so nothing
        // changes.
        if (metaData != null) {
            config.setLogEnabled(metaData.getBoolean("NEWS_SDK_TEST", config.isLogEnabled()));
        }

        try {
            // offlineMode becomes true only when AdSdk reports itself initialized. Catching
            // Throwable also covers the AdSdk class being absent at run time, in which case
            // offlineMode keeps its previous value.
            config.setOfflineMode(AdSdk.getInstance().isInitialized());
            if (!config.isOfflineMode()) {
                Logger.warn("allavel", "AdSdk is not initialized");
            }
        } catch (Throwable ex) {
            Logger.warn("allavel", "AdSdk is not found");
        }
    }

    private void fetchParams(final Context context, final InitCallback initCallback) {
        // Set before the request is sent, so a getConfig call made during the request does not
        // start another.
        fetchingParams = true;
        loadParams(context, config.getAppId(), "", new ParamsCallback() {
            @Override
            public void onParams(NewsParams cloud) {
                fetchingParams = false;
                // cloud is non-null when either the fresh answer or the cached copy was found, so
                // a cached copy also ends in onSuccess. On null the existing params are left in
                // place.
                if (cloud != null) {
                    config.setParams(cloud);
                    if (initCallback != null) {
                        initCallback.onSuccess();
                    }
                } else if (initCallback != null) {
                    initCallback.onFailure();
                }
            }
        });
    }

    /**
     * 获取业务参数
     *
     * @param appId      App Id
     * @param appVersion App 版本号
     */
    private void loadParams(final Context context, final String appId, final String appVersion, final ParamsCallback callback) {
        // 获取业务参数
        RequestParams params = new RequestParams();
        params.addValue("appId", appId);
        params.addValue("appVersion", appVersion);
        params.addValue("configVersion", "0");
        params.addValue("osType", "android");
        // Code 610100 is sent as paramCodes and is also the key read from the returned map below.
        params.addValue("paramCodes", String.valueOf(610100));

        NetUtils.getHttpClient().get(
                ApiUrlConfig.getInstance().getCdnBaseUrl() + "/config/" + appId + "/getConfigs/cache", params,
                new Callback<ApiResponse<Map<Integer, List<ApiParam<NewsParams>>>>>() {
                    @Override
                    public void onSuccess(Call result, HttpResult<ApiResponse<Map<Integer, List<ApiParam<NewsParams>>>>> response) {
                        NewsParams loaded = null;
                        String msg = null;
                        // The checks run in order: HTTP status, body, errCode, data map, then the
                        // list for 610100. The first check that fails sets msg and leaves loaded
                        // null.
                        if (!response.isSuccessful()) {
                            msg = "loadParams: code=" + response.getCode();
                        } else {
                            ApiResponse<Map<Integer, List<ApiParam<NewsParams>>>> result_ = response.getBody();
                            if (result_ == null) {
                                msg = "loadParams: body=null";
                            } else if (result_.getErrCode() != 0) {
                                msg = "loadParams: errCode=" + result_.getErrCode() + " errMsg=" + result_.getErrMsg();
                            } else {
                                Map<Integer, List<ApiParam<NewsParams>>> data = result_.getData();
                                if (data == null) {
                                    msg = "loadParams: data=null";
                                } else {
                                    List<ApiParam<NewsParams>> configList = data.get(610100);
                                    if (configList != null && !configList.isEmpty()) {
                                        // Only the first entry of the list is used. If its param
                                        // value is null, loaded stays null with no message logged,
                                        // and the cache is read instead.
                                        ApiParam<NewsParams> config = configList.get(0);
                                        loaded = config.getParamValue();
                                    } else {
                                        msg = "loadParams: empty";
                                    }
                                }
                            }
                        }
                        if (msg != null) {
                            Logger.info("allavel", msg);
                        }
                        // A fresh value overwrites the cache; otherwise the cached value, which
                        // may be null, is passed on. Each successful response therefore leads to
                        // exactly one onParams call.
                        if (loaded != null) {
                            cacheParams(context, appId, appVersion, loaded);
                        } else {
                            loaded = loadCachedParams(context, appId, appVersion);
                        }
                        callback.onParams(loaded);
                    }

                    @Override
                    public void onFailure(Call result, Throwable errorMsg) {
                        // A canceled call ends without calling callback; any other failure falls
                        // back to the cached params.
                        if (!result.isCanceled()) {
                            Logger.info("allavel", "loadParams: " + errorMsg.getMessage());
                            NewsParams loaded = loadCachedParams(context, appId, appVersion);
                            callback.onParams(loaded);
                        }
                    }
                });
    }

    /**
     * 缓存业务参数
     *
     * @param context    Context
     * @param appId      App Id
     * @param appVersion App 版本号
     * @param data       业务参数
     */
    private void cacheParams(Context context, String appId, String appVersion, NewsParams data) {
        // Writes the JSON under the same key that loadCachedParams reads, so a later failed
        // request can reuse it.
        PrefsUtils.putBloomString(context, "NewsParams-" + appId + "-" + appVersion, new JsonConverter().toJson(data));
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the instance then;
     * JVM class initialization runs that creation only once.
     */
    private static class InstanceHolder {
        private static AllaVel INSTANCE = new AllaVel();
    }

    public static AllaVel getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private AllaVel() {
    }

    public NewsConfig getConfig() {
        Preconditions.checkArgument(config != null, "AllaVel is not initialized");

        // config 的其他字段必然初始化了，params 不一定
        if (TextUtils.isEmpty(config.getParams().getAppId()) && !fetchingParams) {
            // 它是异步初始化的，可能未初始化完成（请求中时不再重复请求）
            fetchParams(appContext, null);
        }
        // Returns at once even when a fetch was just started, so params may still be the default
        // empty NewsParams.
        return config;
    }

    public void init(Context context, NewsConfig config, final InitCallback callback) {
        // logging configuration
        Logger.setLevel(config.isTestMode() ? 3 : 6);

        // basic checks
        {
            Preconditions.checkNotNull(context, "context");
            Preconditions.checkNotNull(config, "config");
            // Only the application context is kept, so an Activity passed in is not retained by
            // the singleton.
            appContext = context.getApplicationContext();
        }

        // ad sdk
        initAdSdk(appContext, config);

        // basic configuration
        this.config = config;
        // this.config is set just above. fetchParams below reads config.getAppId() from that
        // field, so it must stay after this assignment.
        ApiUrlConfig.getInstance().init(appContext, this.config);

        // data reporter
        DataReporter.getInstance().setConfig(this.config);
        // app context
        AppContext.setAppContext(appContext);
        // http
        HttpManager.getInstance().init();

        { // image loader
            ImageLoader.init();
        }
        // shared preferences
        PrefsUtils.init(appContext);
        // block and download
        DownloadBlockManager.init(appContext);
        // notification
        NotificationHelper.init();
        // directly show news
        DirectNewsManager.getInstance().init(appContext);
        // theme
        ThemeManager.init();

        // params
        fetchParams(appContext, callback);

        // Runs right after the params request starts and does not wait for its result.
        DataReporter.getInstance().reportInstall(appContext);
    }

    public void attachAdView(Class<? extends BaseNewsView> clazz, ViewGroup.LayoutParams params, AdListener listener) {
        // Each call replaces the previous layout. No init check is made, so this may be called
        // before init.
        adConfig = new NewsItemLayout(clazz, params, listener);
    }

    public void setChannel(String channel) {
        Preconditions.checkArgument(config != null, "AllaVel is not initialized");
        // Changes the stored NewsConfig in place, so later callers of getConfig see the new
        // channel.
        config.setChannel(channel);
    }

    public NewsItemLayout getAdConfig() {
        return adConfig;
    }

    public interface AdListener {
        void onNewsOpened(CountdownStarter callback, String openScreenAdId, int type);

        void onRewardRequested(RewardCallback callback, String openScreenAdId, int type, Object data);
    }


    public interface CountdownStarter {
        void startCountdown(int seconds, Object isExposed);
    }


    public interface RewardCallback {
        void setRewardResult(boolean result);
    }

    /**
     * Receives null when neither the request nor the cache produced params.
     */
    private interface ParamsCallback {
        void onParams(NewsParams params);
    }

    /**
     * fetchParams calls onSuccess when params came from the server or the cache, and onFailure
     * when neither did. Only init passes a callback; the retry in getConfig passes none.
     */
    public interface InitCallback {

        void onSuccess();

        void onFailure();
    }
}
