/*
 * Starts a rewarded video through the AdSdk singleton; the caller learns how the ad is progressing
 * only through the RewardVideoAdListener it passes in.
 */
package com.raltatro.tielement.ui.reward;

import android.app.Activity;

import adsdk.core.AdSdk;

public class RewardVideoLauncher {

    /**
     * 展示激励视频
     *
     * @param activity 启动激励视频的页面
     * @param callback 激励视频内部会回调接口的方法
     */
    public static void showRewardVideo(Activity activity, RewardVideoAdListener callback) {
        AdSdk.getInstance().loadRewardVideo(
                activity,
                "",
                true,
                callback
        );
    }
}
