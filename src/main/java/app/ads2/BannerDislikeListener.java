/*
 * When the user picks a dislike reason on a banner, the container is emptied and the caller gets
 * onAdClose. The chosen index and text are not passed on.
 */
package app.ads2;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {

    private final BannerLoadListener listener;

    public BannerDislikeListener(BannerLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(int i, String s) {
        //点击叉的时候执行此回调
        listener.container.removeAllViews();
        listener.callback.onAdClose();
    }

    @Override
    public void onCancel() {
        //取消回调, 非常用
    }


}
