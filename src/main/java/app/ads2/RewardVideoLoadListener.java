/*
 * Handles a reward video load in two stages, first the ad object and then the locally cached
 * video, and shows the ad at one of them. It shows right at load when showOnCached is false, or
 * once the video is cached when it is true. Both stages check the shared cancelled flag first, and
 * both shows require the activity to still be alive.
 */
package app.ads2;

import android.app.Activity;

import app.util.ActivityUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    final AdService.RewardAdCallback callback;
    private final boolean[] cancelled;
    private final boolean showOnCached;
    private final Activity  activity;

    /**
     * Stored at load time and read by the cached-stage show, which relies on the load callback
     * arriving first.
     */
    public TTRewardVideoAd rewardVideoAd;

    public RewardVideoLoadListener(PangleAdLoader adLoader,
                                   AdService.RewardAdCallback callback,
                                   boolean[] cancelled,
                                   boolean showOnCached,
                                   Activity activity) {
        this.callback = callback;
        this.cancelled = cancelled;
        this.showOnCached = showOnCached;
        this.activity = activity;
    }
    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }

    //视频资源缓存到本地的回调
    @Override
    public void onRewardVideoCached() {
        // A cancelled request drops the cache event without telling the caller. onError is not
        // gated this way.
        if(cancelled[0]) return;

        callback.onVideoCached();

        if(showOnCached
                &&ActivityUtils.isAlive(activity)){
            rewardVideoAd.showRewardVideoAd(activity);
        }

    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        if(cancelled[0]) return;
        callback.onAdLoad();

        rewardVideoAd = ad;
        ad.setRewardAdInteractionListener(new RewardInteractionListener(this));

        if(!showOnCached
                &&ActivityUtils.isAlive(activity)){
            ad.showRewardVideoAd(activity);
        }
    }

}
