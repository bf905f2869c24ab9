/*
 * Forwards a shown splash ad's click and show events to the caller's SplashAdCallback. Both a skip
 * and the end of the countdown arrive as the same onAdDismiss, so the caller cannot tell them
 * apart.
 */
package app.ads2;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {

    private final SplashLoadListener listener;

    public SplashInteractionListener(SplashLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        listener.callback.onAdClick();
    }

    @Override
    public void onAdShow(View view, int type) {
        listener.callback.onAdShow();
    }

    @Override
    public void onAdSkip() {
        listener.callback.onAdDismiss();
    }

    @Override
    public void onAdTimeOver() {
        listener.callback.onAdDismiss();
    }

}
