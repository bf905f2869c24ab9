/*
 * Drives the launch sequence. onCreate starts auto-login and config loading, records whether this
 * is a first install, then shows a privacy dialog. Accepting it sets readyToNavigate and requests
 * permissions. A grant shows a splash ad backed by a ten-second fallback timer. Denial, ad errors,
 * ad dismissal, the timer and resume-after-pause all end in navigateToMain. That method checks
 * consent, a live activity and the navigated flag, so the main route opens at most once. The
 * activity's lifecycle sets and clears the paused flag, which moves navigation from ad dismissal
 * to the next resume.
 */
package com.raltatro.tielement.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.base.BasePresenter;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.raltatro.tielement.bean.config.ConfigBean200120;
import com.raltatro.tielement.config.ConfigReader;
import com.raltatro.tielement.config.ConfigService;
import com.raltatro.tielement.config.ReviewingFlags;
import com.raltatro.tielement.login.LoginManager;
import com.raltatro.tielement.report.ReportUtil;
import com.raltatro.tielement.util.PrivacyPolicyHelper;
import com.raltatro.tielement.util.ShareUtils;
import com.qualerix.commonlibrary.util.ContextUtils;
import com.qualerix.commonlibrary.util.Permissions;
import com.qualerix.commonlibrary.util.cache.disk.DiskCache;

import adsdk.core.AdSdk;

public class SplashPresenter extends BasePresenter<SplashView> implements SplashContract {

    private static final String TAG = SplashActivity.class.getSimpleName();

    /**
     * True from onPause until the next resume or permission grant; onAdDismiss skips navigation
     * while it is set.
     */
    private boolean paused;
    /**
     * Set once the main route is requested and never cleared, so every later trigger returns
     * early.
     */
    private boolean navigated;
    // 是否可以跳转主页面(在隐私协议同意后才可以跳转)
    private boolean readyToNavigate;

    /**
     * Only the fallback timeout is posted here, so removeCallbacksAndMessages(null) cancels
     * exactly that timeout.
     */
    private Handler handler = new Handler();
    private ConfigService configLoader = new ConfigService();

    private void recordFirstInstall() {
        // Defaults to true when nothing is stored, so a fresh install reports 1 and stores false,
        // and later launches report 0. A stored value that is not a Boolean fails the cast, is
        // printed, and leaves the default true.
        Boolean firstInstall = true;
        Object first = DiskCache.get(getView().getContext()).getAsObject("FIRST");
        if (first != null) {
            try {
                firstInstall = (Boolean) first;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (firstInstall) {
            DiskCache.get(getView().getContext()).put("FIRST", false);
        }
        ReportUtil.report(310000, "newInstall", firstInstall ? 1 : 0);
    }

    private void requestPermissions() {
        Permissions.requestLocationAndPhone((FragmentActivity) getView(), new Permissions.PermissionCallback() {
            @Override
            public void onGranted() {
                // If the permission prompt paused the activity, paused would still be true here
                // and a later ad dismissal would not navigate.
                paused = false;
                showSplashAd();
            }

            @Override
            public void onDenied() {
                navigateToMain();
            }
        });
    }

    private void navigateToMain() {
        // Until privacy consent sets readyToNavigate, the timer, ad callbacks and resume all
        // return here without navigating.
        if (!readyToNavigate) {
            return;
        }
        if (getView() == null) {
            return;
        }
        if (!ContextUtils.isActivityAlive((Context) getView())) {
            return;
        }

        if (navigated) {
            return;
        }
        // Set before navigation starts, so a second trigger arriving before onArrival cannot open
        // the main route twice.
        navigated = true;

        ARouter.getInstance().build("/app/main").navigation(getView().getContext(), new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                // Cancels config loading and the fallback timer, then finishes the splash so it is
                // no longer on the back stack.
                destroy();
                ((Activity) getView().getContext()).finish();
            }
        });
    }

    private void loadSplashConfig() {
        // 加载相关配置
        configLoader.fetchDefaultConfigs((configs, error) -> {
            // 加载审核锁信息
            ReviewingFlags.resetReviewing();
            // 缓存应用分享图片
            ConfigBean200120 config = (ConfigBean200120) ConfigReader.getConfigValue("200120");
            if (config != null) {
                ShareUtils.saveShareImage(config.getImage());
            }
        });
    }

    private void showSplashAd() {
        // Posted before the checks, so after 10 * 1000 ms navigation is still attempted even when
        // the ad is skipped or never calls back. onAdShow removes it so a visible ad is not cut
        // short.
        handler.postDelayed(this::navigateToMain, 10 * 1000);
        if (getView() == null) {
            return;
        }
        if (!ContextUtils.isActivityAlive((Context) getView())) {
            return;
        }

        if (getView().getSplashContainer() == null) {
            return;
        }

        // 加载开屏广告
        AdSdk.getInstance().loadSplash((Activity) getView().getContext(), "s1", getView().getSplashContainer(), 5000, new AdSdk.SplashCallback() {
            @Override
            public void onAdShow(String adCode) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                Log.d(TAG, "SplashAd onAdShow");
            }

            @Override
            public void onAdClick(String adCode) {
                Log.d(TAG, "SplashAd onAdClick");
            }

            @Override
            public void onAdDismiss(String adCode) {
                Log.d(TAG, "SplashAd onAdDismiss");
                // 广告关闭，跳转到主页面
                if (!paused) {
                    navigateToMain();
                }
            }

            @Override
            public void onError(String adCode, int code, String message) {
                Log.d(TAG, "SplashAd onError: code=" + code + ", message=" + message);
                // Errors go straight to main, still subject to the consent and navigated guards.
                navigateToMain();
            }
        });
    }

    public void markPaused() {
        paused = true;
    }

    @Override
    public void destroy() {
        // Stops the pending config load and the fallback timer.
        configLoader.cancel();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void resume() {
        // Any pause and resume after consent ends the splash here. paused is reset afterwards
        // either way.
        if (paused) {
            navigateToMain();
        }
        paused = false;
    }

    public void onCreate() {

        // 自动登录
        LoginManager.getInstance().login(null, null);

        // Config loading runs alongside the privacy dialog and does not block navigation.
        loadSplashConfig();

        // 记录设备是否首次安装
        recordFirstInstall();
        // 弹出隐私协议
        new PrivacyPolicyHelper((FragmentActivity) getView(), "splash", () -> {
            // Permission requests and all navigation wait until this acceptance callback runs.
            readyToNavigate = true;
            requestPermissions();
        }).checkAndShow();
    }
}
