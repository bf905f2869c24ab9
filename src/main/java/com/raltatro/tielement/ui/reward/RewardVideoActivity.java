/*
 * Shows a rewarded video ad and, once it closes, asks the reward API for the reward and posts the
 * result on the event bus before closing itself. onCreate shows the loading layout, arms a
 * ten-second timeout on the handler and starts the ad through RewardVideoLauncher. onAdShow
 * disarms the timeout and onAdClose triggers the reward request, while onError or the timeout
 * shows a toast and finishes. onDestroy cancels the reward request and drops any queued timeout.
 */
package com.raltatro.tielement.ui.reward;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.raltatro.tielement.api.reward.RewardApi;
import com.raltatro.tielement.api.reward.RewardApiImpl;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.eventbus.EventBusHelper;
import com.qualerix.commonlibrary.util.ToastUtils;

@Route(path = "/app/rewardVideo")
public class RewardVideoActivity extends AppCompatActivity {

    private RewardApi rewardAdManager;
    /**
     * Created together with the activity, so it posts to the thread that instantiates it; the only
     * thing it is given to run is the timeout runnable.
     */
    private Handler handler;

    public RewardVideoActivity() {
        this.rewardAdManager = new RewardApiImpl();
        this.handler = new Handler();
    }

    private void onRewardVideoResult() {
        // A true first flag with a non-null bean means success; both reward paths post the bean
        // with event code 4 and differ only in the limit flag, and every branch ends by finishing
        // the activity.
        this.rewardAdManager.getReward("REWARD_VIDEO", (aBoolean, rewardBean, response, error) -> {
            if (aBoolean && rewardBean != null) {
                rewardBean.setLimit(false);
                Event event = new Event(4, rewardBean);
                EventBusHelper.post(event);
            } else if (response != null && response.getErrCode() == 9987 && rewardBean != null) {
                // this error code still delivers the reward, marked as limited
                rewardBean.setLimit(true);
                Event event = new Event(4, rewardBean);
                EventBusHelper.post(event);
            } else {
                // Prefers the error's message; when there is no error, the response's message text
                // is shown instead.
                ToastUtils.showToast(error != null ? error.getMessage() : "" + response.getErrMsg());
            }
            this.finish();
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animation resources turns off the exit transition, so the activity
        // disappears without animating out.
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_reward_video);
        this.findViewById(R.id.layout_loading).setVisibility(View.VISIBLE);
        // If no ad has shown within 10000 ms, this is treated as a network failure; onAdShow
        // removes this runnable once the ad appears.
        this.handler.postDelayed(() -> {
            ToastUtils.showToast(R.string.network_error);
            this.finish();
        }, 10000L);
        RewardVideoLauncher.showRewardVideo(this,
                new RewardVideoAdListener() {
                    @Override
                    public void onAdClose(String scene) {
                        super.onAdClose(scene);
                        RewardVideoActivity.this.onRewardVideoResult();
                    }

                    @Override
                    public void onAdShow(String scene) {
                        super.onAdShow(scene);
                        // Cancels the timeout, so the network-error toast cannot fire while the ad
                        // is playing.
                        RewardVideoActivity.this.handler.removeCallbacksAndMessages(null);
                    }

                    @Override
                    public void onError(String scene, int code, String message) {
                        super.onError(scene, code, message);
                        ToastUtils.showToast(message);
                        RewardVideoActivity.this.finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.rewardAdManager.cancel();
        this.handler.removeCallbacksAndMessages(null);
    }
}
