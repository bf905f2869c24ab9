package allavel.presenter;

/**
 * 页面 View 标记接口
 */
public interface BaseView {
}
