/*
 * Shows the machine tab pages together with a base speed line above them. ARouter fills baseSpeed
 * from the launching intent. onCreate then has the presenter add its tab fragment into the
 * container and shows that starting value. Later, the presenter's feed loaders push fresh speeds
 * through setBaseSpeed, and received events are passed on to the presenter so it can refresh the
 * tabs.
 */
package com.raltatro.tielement.ui.machine.my;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.marker.TypeMarker;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.widget.ToolbarManager;

@TypeMarker
@Route(path = "/app/machines")
public class MyMachineActivity extends BaseMvpActivity<MyMachinePresenter2> implements MyMachineView {
    /**
     * Filled by the generated view binding; it is null before binding and after unbind.
     */
    TextView mMachineBaseSpeed;
    @Autowired(name = "baseSpeed")
    public String baseSpeed;

    @Override
    protected void setupToolbar(ToolbarManager manager) {
        ToolbarManager.ToolbarBuilder builder = manager.getBuilder();
        builder.setTitleRes(R.string.toolbar_title_my_machine);
        builder.setShadowVisible(false);
    }

    @Override
    protected boolean isPortrait() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_machine;
    }

    @NonNull
    @Override
    public MyMachinePresenter2 createPresenter() {
        // The "machine" string is passed to the page as its from value.
        return new MyMachinePresenter2("machine");
    }

    @Override
    public void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
        // Passed on after the base handling; the presenter ignores null events and acts only on
        // code 2.
        presenter.handleEvent(event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.showTabFragment(R.id.container, getSupportFragmentManager());
        // The injected extra may be null or empty, and setBaseSpeed handles that.
        setBaseSpeed(baseSpeed);
    }

    @Override
    public void setBaseSpeed(String value) {
        // A null or empty speed is shown as "0.00", so the line always has a number.
        if (StringUtils.isEmpty(value)) {
            value = "0.00";
        }
        String label = getString(R.string.machine_base_speed);
        String unit = getString(R.string.machine_speed_unit);
        SpannableString spannableString = new SpannableString(label + value + " " + unit);
        // Only the number is enlarged to 20sp. With a 12-character label and value "1.50", the
        // span covers characters 12 to 16, so the label and the trailing unit keep the default
        // size.
        spannableString.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(20.0F)), label.length(), label.length() + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMachineBaseSpeed.setText(spannableString);
    }


    /**
     * The view binding wires this to clicks on the description view; it opens the base speed help
     * page.
     */
    public void onViewClicked() {
        presenter.openBaseSpeedHelp();
    }

}
