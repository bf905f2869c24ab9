/*
 * Relays a playing reward video's events to the caller's RewardAdCallback through the load
 * listener's callback field. A playback error becomes onError with the fixed code -30001.
 */
package app.ads2;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    private final RewardVideoLoadListener listener;

    public RewardInteractionListener(RewardVideoLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdVideoBarClick() {
        //当前广告视频点击时，会回调该函数。
        listener.callback.onAdClick();
    }

    @Override
    public void onAdClose() {
        //当广告打开页面关闭时，回调此函数
        listener.callback.onAdClose();
    }

    @Override
    public void onVideoComplete() {
        //播放完成回调
        listener.callback.onVideoComplete();
    }

    @Override
    public void onVideoError() {
        //播放失败回调
        listener.callback.onError(-30001,"视频错误");
    }

    @Override
    public void onRewardVerify(boolean b, int i, String s) {
        // The reward fires only when the SDK reports that verification passed. The amount and name
        // arguments are ignored.
        if(b){
            listener.callback.onReward();
        }
    }

    @Override
    public void onSkippedVideo() {
        //跳过回调
    }

    @Override
    public void onAdShow() {
        //广告展示回调
        listener.callback.onAdShow();
    }


}
