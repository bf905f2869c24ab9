package lib.base;

/**
 * 详情页 View 标记接口
 */
public interface BaseView extends allavel.presenter.BaseView {
}
