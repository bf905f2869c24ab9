/*
 * Creates and attaches the presenter in onCreate, before any view exists. onDestroy destroys
 * and detaches it after the base class has left the event bus. getPresenter returns null until
 * onCreate has run.
 */
package app.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.base.MvpPresenter;
import app.base.MvpView;

public abstract class BaseMvpFragment<P extends MvpPresenter> extends BaseFragment implements MvpView {

    protected P presenter;

    public BaseMvpFragment() {
        String simpleName = this.getClass().getSimpleName();
    }

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        presenter.detachView();
    }
}
