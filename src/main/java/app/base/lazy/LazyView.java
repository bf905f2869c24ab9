package app.base.lazy;

import app.base.MvpView;

/**
 * 懒加载的View
 *
 */
public interface LazyView extends MvpView, ActiveAware {

}
