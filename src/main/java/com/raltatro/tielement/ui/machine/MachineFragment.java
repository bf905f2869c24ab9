/*
 * Shows the dividend machine page: a scrolling notice marquee, a reward total with the amount
 * enlarged, and a container that receives the presenter's channel tab fragment. Data arrives from
 * MachinePresenter through the MachineView methods, and events are passed to it after the base
 * fragment has handled them. The marquee flips only while the fragment is started. Clicks on the
 * record button and the toolbar's right view reach onViewClicked through the debounced listeners
 * that MachineFragment_ViewBinding installs.
 */
package com.raltatro.tielement.ui.machine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.fragment.LazyMvpFragment;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.marker.TypeMarker;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.List;

/**
 * Page for the dividend machine (the machine tab); the child tab fragment is
 * placed into the container view once the view is built.
 */
@TypeMarker
// No @Route("/app/dividendMachine") here: arouter-compiler routes no androidx Fragment without Jetifier.
public class MachineFragment extends LazyMvpFragment<MachinePresenter> implements MachineView {

    // Views are bound by MachineFragment_ViewBinding
    MarqueeView mMarqueeView;
    TextView mBtnRecord;
    /**
     * The layout's R.id.container view, into which initView asks the presenter to place the tab
     * fragment.
     */
    FrameLayout mContainer;
    TextView mRewardTotal;

    @Override
    public void handleEvent(Event event) {
        super.handleEvent(event);
        // Runs after the base handling, so the presenter sees every event the fragment receives.
        presenter.handleEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dividend_machine;
    }

    @NonNull
    @Override
    public MachinePresenter createPresenter() {
        // The name given here is handed to the BaseChannelPage constructor.
        return new MachinePresenter("dividend_machine");
    }


    @Override
    public void showBonusNotices(List<String> list) {
        // A null or empty list leaves the marquee as it is instead of starting it with nothing.
        if (list != null && list.size() > 0) {
            mMarqueeView.startWithList(list);
        }
    }

    @Override
    public void showRewardTotal(String totalsString) {
        String tip = getString(R.string.dividend_reward_total);
        String unit = getString(R.string.machine_rmb_unit);
        // Both spans cover only the amount between the label and the unit. If the label had 5
        // characters and the amount were "12.5", the range would be 5 to 9, so only "12.5" is
        // shown at 20sp in bold.
        SpannableString sp = new SpannableString(tip + totalsString + unit);
        sp.setSpan(new AbsoluteSizeSpan(DimenUtils.spToPx(20.0F)), tip.length(), tip.length() + totalsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), tip.length(), tip.length() + totalsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mRewardTotal.setText(sp);
    }

    @Override
    protected void initView(View contentView) {
        // Uses the child fragment manager, so the tab fragment's lifetime follows this fragment.
        presenter.showTabFragment(R.id.container, getChildFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with stopFlipping in onStop, so the notices scroll only while the page is
        // started.
        mMarqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMarqueeView.stopFlipping();
    }

    public void onViewClicked(View view) {
        // Both bound views route here. Any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_record:
                presenter.openRecordPage();
                break;

            case R.id.toolbar_right:
                presenter.openHelp();
        }
    }
}
