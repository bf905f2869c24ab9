package app.resource;

import android.view.ViewGroup;

/**
 * UI布局参数与广告事件监听器
 */
public class NewsItemLayout {
    /**
     * 布局参数，设置广告的大小
     */
    private ViewGroup.LayoutParams layoutParams;
    /**
     * 广告事件回调接口，用户注册广告事件回调
     */
    private AllaVel.AdListener callbacks;
    /**
     * 广告的UI样式
     */
    private Class<? extends BaseNewsView> viewClass;

    /**
     * 构造方法
     * @param viewClass 广告样式
     * @param layoutParams 广告的布局参数
     * @param callbacks 广告事件监听器
     */
    public NewsItemLayout(Class<? extends BaseNewsView> viewClass, ViewGroup.LayoutParams layoutParams,
                          AllaVel.AdListener callbacks) {
        // Values are stored as given, with no null checks. The getters return these same
        // references.
        this.viewClass = viewClass;
        this.layoutParams = layoutParams;
        this.callbacks = callbacks;
    }

    /**
     * 获取布局参数
     * @return 广告的布局参数
     */
    public ViewGroup.LayoutParams getLayoutParams() {
        return this.layoutParams;
    }

    /**
     * 获取广告事件监听器
     * @return 广告事件监听器
     */
    public AllaVel.AdListener getCallbacks() {
        return this.callbacks;
    }

    /**
     * 获取广告View样式，该View是BaseNewsView的子类
     * @return 广告View的Class
     */
    public Class<? extends BaseNewsView> getViewClass() {
        return viewClass;
    }
}
