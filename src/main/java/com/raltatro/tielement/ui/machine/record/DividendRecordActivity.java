/*
 * Shows a single dividend record feed. During onCreate the presenter adds its feed fragment into
 * the container under the "dividendRecord" tag, and paging is switched off for that feed. The
 * toolbar shows a title with no shadow.
 */
package com.raltatro.tielement.ui.machine.record;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.ToolbarManager;

@Route(path = "/app/dividendRecord")
public class DividendRecordActivity extends BaseMvpActivity<DividendRecordPresenter2> implements DividendRecordView {
    @Override
    protected void setupToolbar(ToolbarManager manager) {
        ToolbarManager.ToolbarBuilder builder = manager.getBuilder();
        builder.setTitleRes(R.string.toolbar_title_dividend_record);
        builder.setShadowVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dividend_record;
    }

    @NonNull
    @Override
    public DividendRecordPresenter2 createPresenter() {
        return new DividendRecordPresenter2();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate so the container from the layout is in place before the
        // fragment is added.
        presenter.addFeedFragment(R.id.container, "dividendRecord", getSupportFragmentManager());
    }

}
