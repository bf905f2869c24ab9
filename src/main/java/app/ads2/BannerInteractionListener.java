/*
 * Forwards banner clicks and shows to the caller's BannerAdCallback and reports render failures
 * through onError with the SDK's code and message.
 */
package app.ads2;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    private final BannerLoadListener listener;

    public BannerInteractionListener(BannerLoadListener listener) {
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
    public void onRenderSuccess(View view, float width, float height) {
        //返回view的宽高 单位 dp
        //渲染成功后添加到容器中，防止多次add

        listener.container.removeAllViews();
        listener.container.addView(view);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        listener.callback.onError(code,msg);
    }

}
