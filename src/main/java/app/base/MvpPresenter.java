/*
 * Contract a presenter implements so a view can hand itself over, read it back, and later release
 * both the presenter's resources and its reference to the view.
 */
package app.base;

/**
 * MvpPresenter的基类<br/>
 * 提供了绑定到V,从V解除绑定以及获取V的方法。所有的MvpPresenter，都需要实现这个接口。
 *
 */
public interface MvpPresenter<V> {

    void attachView(V view);

    void destroy();

    void detachView();

    V getView();
}
