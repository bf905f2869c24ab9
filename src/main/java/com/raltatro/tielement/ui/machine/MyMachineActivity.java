/*
 * Shows the user's machine page, with the base speed from the route's "baseSpeed" extra rendered
 * as a label whose number is enlarged. The container id and fragment manager go to
 * MachinePresenter, which also handles record opening and received events.
 * MyMachineActivity_ViewBinding supplies mMachineBaseSpeed and the click on
 * machine_details_description, and the Autowired injector fills baseSpeed; both must have run
 * before onCreate reaches setBaseSpeed.
 */
package com.raltatro.tielement.ui.machine;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mvp.base.activity.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.annotation.PageInfo;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.utils.DensityUtils;
import com.qualerix.commonlibrary.utils.StringUtils;
import com.qualerix.commonlibrary.widget.ToolbarConfig;

@Route(path = "/app/machines")
@PageInfo
public class MyMachineActivity extends BaseActivity<MachinePresenter> implements MachineView {


    @Override
    protected boolean isFullscreen() {
        return false;
    }

    /**
     * Null when the launching intent carries no "baseSpeed" extra, in which case setBaseSpeed
     * shows 0.00.
     */
    @Autowired
    public String baseSpeed;
    TextView mMachineBaseSpeed;


    @Override
    protected void configToolbar(ToolbarConfig toolbarConfig) {
        ToolbarConfig.Builder builder = toolbarConfig.builder();
        builder.setTitle(R.string.toolbar_title_my_machine);
        builder.setShowDivider(false);
    }

    public void onViewClicked() {
        mPresenter.openRecordPage();
    }


    @Override
    public void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
        mPresenter.handleEvent(event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.init(R.id.container, getSupportFragmentManager());
        // Uses the injected route value, so mMachineBaseSpeed must already be bound here or
        // setText fails.
        setBaseSpeed(baseSpeed);
    }

    @Override
    public void setBaseSpeed(String baseSpeed) {
        // Show a zero speed when none was passed in
        if (StringUtils.isEmpty(baseSpeed)) {
            baseSpeed = "0.00";
        }
        String baseString = getString(R.string.machine_base_speed);
        String unit = getString(R.string.machine_speed_unit);
        // The space keeps the number apart from the unit, but it lies outside the enlarged span.
        SpannableString speed = new SpannableString(baseString + baseSpeed + " " + unit);
        // Enlarges only the number: with baseSpeed "12.5" the span starts at baseString.length()
        // and covers 4 characters, leaving the label, the space and the unit at normal size.
        speed.setSpan(new AbsoluteSizeSpan(DensityUtils.dp(20.0F)), baseString.length(), baseString.length() + baseSpeed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMachineBaseSpeed.setText(speed);
    }

    @NonNull
    @Override
    public MachinePresenter createPresenter() {
        return new MachinePresenter("machine");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_machine;
    }

}
