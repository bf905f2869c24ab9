/*
 * Base ad callback that logs each rewarded-video event through LoggerUtils, with TAG as the
 * prefix. Subclasses, such as the anonymous listener in RewardVideoActivity, override the events
 * they act on and call super so the log line is still written.
 */
package com.raltatro.tielement.ui.reward;

import adsdk.core.AdSdk;

import com.qualerix.commonlibrary.util.LoggerUtils;

public class RewardVideoAdListener implements AdSdk.RewardVideoCallback {

    public static final String TAG;

    static {
        TAG = "";
    }

    @Override
    public void onReward(String scene) {
        LoggerUtils.logMessage(TAG + "RewardVideoAd onReward");
    }

    @Override
    public void onVideoCached(String scene) {
        LoggerUtils.logMessage(TAG + "RewardVideoAd onVideoCached");
    }

    @Override
    public void onVideoComplete(String scene) {
        LoggerUtils.logMessage(TAG + "RewardVideoAd onVideoComplete");
    }

    @Override
    public void onAdLoad(String scene) {
        LoggerUtils.logMessage(TAG + "RewardVideoAd onAdLoad");
    }

    @Override
    public void onAdClick(String scene) {
        LoggerUtils.logMessage(TAG + "RewardVideoAd onAdClick");
    }

    @Override
    public void onAdClose(String scene) {
        LoggerUtils.logMessage(TAG + "RewardVideoAd onAdClose");
    }

    @Override
    public void onAdShow(String scene) {
        LoggerUtils.logMessage(TAG + "RewardVideoAd onAdShow");
    }

    @Override
    public void onError(String scene, int state, String msg) {
        // The error event is the only one that puts its code and message into the log text; every
        // callback ignores the scene argument.
        LoggerUtils.logMessage(TAG + "RewardVideoAd onError: code=" + state + ", message=" + msg);
    }
}
