package app.base.lazy;

import app.base.MvpPresenter;

/**
 * 懒加载的Presenter
 *
 */
public interface LazyPresenter<V extends LazyView> extends MvpPresenter<V>, ActiveAware {

}
