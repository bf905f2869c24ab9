/*
 * Binds MachineFragment's four view fields and its two click handlers to views in the inflated
 * layout, and clears them again in unbind. Each lookup is a required one, so a missing view or a
 * view of the wrong type fails the binding at once. Both clicks go through debouncing listeners to
 * onViewClicked, which tells them apart by view id. unbind can run only once per binding, because
 * a second call finds the target already cleared.
 */
package com.raltatro.tielement.ui.machine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class MachineFragment_ViewBinding implements Unbinder {
    private MachineFragment target;

    /**
     * Kept so unbind can remove the click listener it set on this view.
     */
    private View viewBtnRecord;

    private View viewToolbarRight;

    @UiThread
    public MachineFragment_ViewBinding(final MachineFragment target, View source) {
        this.target = target;

        View view;
        target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
        // Looked up untyped first because the record button is both a field and a click target.
        // The message names both uses for the failure text.
        view = Utils.findRequiredView(source, R.id.btn_record, "field 'mBtnRecord' and method 'onViewClicked'");
        target.mBtnRecord = Utils.castView(view, R.id.btn_record, "field 'mBtnRecord'", TextView.class);
        viewBtnRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
        target.mRewardTotal = Utils.findRequiredViewAsType(source, R.id.reward_total, "field 'mRewardTotal'", TextView.class);
        // The toolbar's right view is only a click target and is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
        viewToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MachineFragment target = this.target;
        // The target is cleared below, so a second unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMarqueeView = null;
        target.mBtnRecord = null;
        target.mContainer = null;
        target.mRewardTotal = null;

        // Listeners are detached as well, so the views no longer call back into the fragment.
        viewBtnRecord.setOnClickListener(null);
        viewBtnRecord = null;
        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
    }
}
