/*
 * Adds a presenter to BaseActivity. The presenter is created and attached only after the base
 * onCreate has built the content and bound views. On destroy it releases its resources before its
 * view reference is dropped.
 */
package app.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.base.MvpPresenter;
import app.base.MvpView;

/**
 * 在MVP的基础上实现的BaseActivity
 *
 */
public abstract class BaseMvpActivity<P extends MvpPresenter> extends BaseActivity implements MvpView {

    protected P presenter;

    public abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter.detachView();
        }
    }
}
