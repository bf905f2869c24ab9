/*
 * Keeps the attached view in one field that attachView sets and detachView clears. getView
 * therefore returns null before attaching and after detaching.
 */
package app.base;

import androidx.annotation.NonNull;

/**
 * 连接View和Model的桥梁，是业务逻辑的实现层
 */
public abstract class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    protected V mView;

    @Override
    public void attachView(@NonNull V mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public V getView() {
        return mView;
    }

}
