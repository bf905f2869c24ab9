/*
 * Sets up the process once at start: it publishes itself and a main-thread Handler through static
 * getters, then configures sharing, the Tencent IM kit, activity lifecycle handling, ads, news,
 * Umeng analytics and push, in that order. IM setup returns early outside the main process, while
 * the other setups run in every process. The ad and news setups read UserSession only at startup,
 * so a user id reaches them only if a session already exists then. The registered lifecycle
 * callback sends a restored process back to the splash screen and styles each activity's status
 * bar.
 */
package com.raltatro.tielement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseApplication;
import adsdk.core.AdSdk;
import adsdk.core.DislikeInfo;
import app.resource.NewsConfig;
import app.resource.AllaVel;

import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.report.ReportUtil;
import com.raltatro.tielement.share.ShareManager;
import com.raltatro.tielement.ui.message.provider.ChatInfoProvider;
import com.raltatro.tielement.ui.message.provider.ConversationProviderFactory;
import com.raltatro.tielement.ui.splash.SplashActivity;
import com.qualerix.commonlibrary.util.ActivityLifecycleAdapter;
import com.qualerix.commonlibrary.util.AppInfoUtils;
import com.qualerix.commonlibrary.util.StatusBarUtils;
import com.lordara.push.PushCallbackHolder;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.List;

import wendu.dsbridge.DWebView;

public class MyApplication extends BaseApplication {

    /**
     * Set in onCreate, so getAppContext returns null if it is called before that.
     */
    private static MyApplication instance;
    private static Handler mainHandler;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        // onCreate runs on the main thread, so this no-argument Handler binds to the main looper
        // and its posts run on the UI thread.
        mainHandler = new Handler();

        DWebView.setWebContentsDebuggingEnabled(false);

        ShareManager.ShareConfigBuilder shareConfig = new ShareManager.ShareConfigBuilder();
        shareConfig.setAppId("YOUR_WECHAT_APP_ID");
        ShareManager.init(this, shareConfig);

        initImSdk();
        registerActivityCallbacks();

        initAdSdk();
        initNewsSdk();
        initUmengSdk();
        initPushSdk();
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    private void initAdSdk() {
        // 初始化 AdSdk
        DislikeInfo.Builder builder = new DislikeInfo.Builder();
        builder.setTitle("tielement");
        builder.setReportable(false);
        builder.setPersonalized(false);
        builder.setClosable(false);
        AdSdk.getInstance().init(getApplicationContext(), builder.build(), null);
        // Checked once at startup; a login that happens later does not pass through this method,
        // so no user id is set here then.
        if (UserSession.getInstance().isLoggedIn()) {
            AdSdk.getInstance().setUserId(UserSession.getInstance().getUserInfo().getId());
        }
    }

    private void initPushSdk() {
        PushCallbackHolder.setMessageListener((bizId, type, title, extra, url) -> {
            // Each push message is reported under one event code, with bizId, type, title and url
            // as key/value pairs; extra is not included.
            ReportUtil.report(310020, "bizId", bizId, "type", type, "title", title, "url", url);
        });
        PushCallbackHolder.setNotificationIcon(R.mipmap.ic_launcher);
    }

    private void initImSdk() {
        // 子进程不需要初始化IM
        if (!SessionWrapper.isMainProcess(getApplicationContext())) {
            // Other processes return before any TUIKit or TIMManager setup, so the receipt and
            // refresh listeners exist only in the main process.
            return;
        }

        final TUIKitConfigs configs = TUIKit.getConfigs();
        // The same number is given to TIMSdkConfig here and to TUIKit.init below, so a change to
        // one must be made in both places.
        configs.setSdkConfig(new TIMSdkConfig(1400298648));
        GeneralConfig generalConfig = new GeneralConfig();
        generalConfig.enableLogPrint(false);
        configs.setGeneralConfig(generalConfig);
        TUIKit.init(this, 1400298648, configs);

        // 设置回执和刷新监听
        TIMManager.getInstance().getUserConfig().setMessageReceiptListener(list ->
            ChatInfoProvider.getInstance().handleMessageReceipts(list)
        );
        // Only conversation refreshes are forwarded, to the conversation provider; the general
        // onRefresh does nothing.
        TIMManager.getInstance().getUserConfig().setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
                // 暂不处理
            }

            @Override
            public void onRefreshConversation(List<TIMConversation> list) {
                ConversationProviderFactory.getInstance().onRefreshConversation(list);
            }
        });
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            // Belongs to this single callback object, so it starts false in each new process and
            // becomes true once the first activity passes the restore check.
            private boolean activityCreated;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // An activity rebuilt from saved state before any other in this process (the
                // process was restored) is sent back to the splash screen with its task cleared, so
                // the app never resumes partway through; one rebuilt by a rotation stays.
                if (savedInstanceState != null && !activityCreated) {
                    Intent intent = new Intent(activity, SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                activityCreated = true;

                // Activities are matched by simple class name, so any class that shares one of
                // these simple names is handled the same way.
                String name = activity.getClass().getSimpleName();
                // The media picker returns here, before any status bar call, including the white
                // colour set at the end.
                if (name.equals(MatisseActivity.class.getSimpleName())) {
                    // 媒体选择界面，不设置状态栏
                    return;
                }
                // The crop screen gets dark mode and every other activity gets light mode; both
                // paths then fall through to the white colour below.
                if ((name.equals(UCropActivity.class.getSimpleName()))) {
                    // 手机裁剪界面
                    StatusBarUtils.setDarkMode(activity);
                } else {
                    // 浅色黑字
                    StatusBarUtils.setLightMode(activity);
                }
                // 兼容以上情况，单独再设置
                StatusBarUtils.setColor(activity, ContextCompat.getColor(activity, R.color.white), 0);
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                super.onActivityDestroyed(activity);

                // Destroying an activity clears only the callbacks and messages posted on the shared
                // Handler with that activity as their token.
                MyApplication.getHandler().removeCallbacksAndMessages(activity);
            }
        });
    }

    /**
     * Logging is turned off before init, and page collection is switched to automatic after it;
     * the channel comes from AppInfoUtils.
     */
    private void initUmengSdk() {
        // 关闭日志
        UMConfigure.setLogEnabled(false);
        // 初始化友盟
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", AppInfoUtils.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        // 监听页面，自动统计Activity切换
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initNewsSdk() {
        NewsConfig.Builder builder = new NewsConfig.Builder();
        builder.withAppId("tielement");
        builder.withTestMode(false);
        builder.withLogEnabled(false);
        AllaVel.getInstance().init(
                getApplicationContext(),
                builder.build(),
                null
        );
        // As with ads, the user id is passed only when a session exists at startup; here it
        // becomes the news SDK's channel.
        if (UserSession.getInstance().isLoggedIn()) {
            AllaVel.getInstance().setChannel(UserSession.getInstance().getUserInfo().getId());
        }
    }
}
