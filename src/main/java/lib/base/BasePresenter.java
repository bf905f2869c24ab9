/*
 * Holds the view given to the constructor; every lifecycle hook is empty except destroy, which
 * sets view to null, so subclasses must not use it afterwards.
 */
package lib.base;

import allavel.presenter.Presenter;

/**
 * 详情页 Presenter 基类，持有对应的 View
 */
public class BasePresenter<V extends BaseView> implements Presenter {

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    @Override
    public void create() {
    }

    @Override
    public void start() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
        view = null;
    }
}
