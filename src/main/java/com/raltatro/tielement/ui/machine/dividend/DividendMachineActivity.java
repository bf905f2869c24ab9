/*
 * Shows the dividend machine page: a scrolling notice strip, a reward total label with an enlarged
 * bold amount, a record button and a toolbar link to a help page. DividendMachinePresenter
 * receives the container id and fragment manager, then its onCreate step, and handles record
 * opening and received events. showNotices and setRewardTotal are the DividendView callbacks that
 * fill the page. The notice strip flips only between onStart and onStop, and the bound views come
 * from DividendMachineActivity_ViewBinding.
 */
package com.raltatro.tielement.ui.machine.dividend;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mvp.base.activity.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.raltatro.tielement.ui.schema.SchemaLauncher;
import com.qualerix.commonlibrary.annotation.PageInfo;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.utils.DensityUtils;
import com.qualerix.commonlibrary.widget.ToolbarConfig;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.List;

@Route(path = "/app/dividendMachine")
@PageInfo
public class DividendMachineActivity extends BaseActivity<DividendMachinePresenter> implements DividendView {


    @Override
    protected boolean isFullscreen() {
        return false;
    }

    MarqueeView mMarqueeView;
    TextView mBtnRecord;
    FrameLayout mContainer;
    TextView mRewardTotal;


    @Override
    protected void configToolbar(ToolbarConfig toolbarConfig) {
        ToolbarConfig.Builder builder = toolbarConfig.builder();
        builder.setTitle(R.string.toolbar_title_dividend_machine_info);
        builder.setShowDivider(false);
        builder.setRightText(R.string.toolbar_title_right_dividend_description);
        builder.setRightTextColor(R.color.def_black);
        // The right toolbar text opens a fixed help address through SchemaLauncher rather than the
        // presenter.
        builder.setRightClickListener(v -> {
            SchemaLauncher.open("https://app.example/help/ore-machine");
        });
    }

    public void onViewClicked() {
        mPresenter.openRecords();
    }

    @Override
    public void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
        mPresenter.handleEvent(event);
    }

    @Override
    public void showNotices(List<String> notices) {
        // Null or empty lists are ignored, so the strip keeps whatever it showed before.
        if (notices != null && notices.size() > 0) {
            mMarqueeView.startWithList(notices);
        }
    }

    @Override
    public void setRewardTotal(String rewardTotal) {
        String content = getString(R.string.dividend_reward_total);
        String unit = getString(R.string.machine_rmb_unit);
        SpannableString speed = new SpannableString(content + rewardTotal + unit);
        // Size and bold cover the same range: with rewardTotal "3.50" both start at
        // content.length() and span 4 characters, and the unit follows with no space.
        speed.setSpan(new AbsoluteSizeSpan(DensityUtils.dp(20.0F)), content.length(), content.length() + rewardTotal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        speed.setSpan(new StyleSpan(Typeface.BOLD), content.length(), content.length() + rewardTotal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRewardTotal.setText(speed);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.init(R.id.container, getSupportFragmentManager());
        // The presenter gets the container and fragment manager before its onCreate step.
        mPresenter.onCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopFlipping in onStop so the strip only animates while the page is visible.
        mMarqueeView.startFlipping();
    }


    @Override
    public void onStop() {
        super.onStop();
        mMarqueeView.stopFlipping();
    }

    @NonNull
    @Override
    public DividendMachinePresenter createPresenter() {
        return new DividendMachinePresenter("dividend_machine");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dividend_machine;
    }


}
