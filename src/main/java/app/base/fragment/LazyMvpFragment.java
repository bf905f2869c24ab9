/*
 * Forwards activation to the presenter only once the fragment's view exists. The last setActive
 * call arriving before onViewCreated is stored in pendingActive and replayed there. Later calls go
 * straight to the presenter.
 */
package app.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.base.lazy.LazyPresenter;
import app.base.lazy.LazyView;

import com.qualerix.baselibrary.widget.BadgeView;

/**
 * LazyMvpFragment
 *
 */
public abstract class LazyMvpFragment<P extends LazyPresenter> extends BaseMvpFragment<P> implements LazyView {

    private boolean pendingActive;
    // 0 初始状态   1  setActive首先被呼叫  2 onViewCreated被呼叫
    private int viewState = 0;

    @Override
    public void refresh() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewState == 1) {
            presenter.setActive(pendingActive);
        }
        viewState = 2;
    }

    @Override
    public void setActive(boolean active) {
        // The last early call is kept and replayed in onViewCreated.
        switch (viewState) {
            case 0:
            case 1:
                pendingActive = active;
                viewState = 1;
                break;
            case 2:
                presenter.setActive(active);
                break;
        }
    }

    public void setBadgeView(BadgeView badgeView) {

    }
}
