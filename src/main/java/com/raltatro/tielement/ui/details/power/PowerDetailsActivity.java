/*
 * Shows the power details screen: a titled toolbar, a feed fragment that PowerDetailsPresenter2
 * places into R.id.container, and a total text that the presenter fills through setPowerTotal
 * whenever its loader reports a result.
 */
package com.raltatro.tielement.ui.details.power;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.ToolbarManager;

@Route(path = "/app/powerRecords")
public class PowerDetailsActivity extends BaseMvpActivity<PowerDetailsPresenter2> implements PowerDetailsView {

    /**
     * Bound by PowerDetailsActivity_ViewBinding; setPowerTotal needs that binding to have run.
     */
    TextView mPowerTotal;

    @Override
    protected void setupToolbar(ToolbarManager toolbar) {
        toolbar.getBuilder().setTitleRes(R.string.toolbar_title_power_details);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_power_details;
    }

    @NonNull
    @Override
    public PowerDetailsPresenter2 createPresenter() {
        return new PowerDetailsPresenter2();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // R.id.container must exist in activity_power_details, since the feed fragment is placed
        // into it.
        presenter.addFeedFragment(R.id.container, "powerDetails", getSupportFragmentManager());
    }

    @Override
    public void setPowerTotal(String total) {
        mPowerTotal.setText(total);
    }
}
