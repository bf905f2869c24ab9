/*
 * Binds DividendMachineActivity's notice strip, record button, container and reward label from
 * source, and routes record-button clicks to onViewClicked. unbind clears every field and the
 * listener, and throws if called a second time.
 */
package com.raltatro.tielement.ui.machine.dividend;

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

public class DividendMachineActivity_ViewBinding implements Unbinder {
  private DividendMachineActivity target;

  private View recordButtonView;

  @UiThread
  public DividendMachineActivity_ViewBinding(final DividendMachineActivity target, View source) {
    this.target = target;

    View view;
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'mMarqueeView'", MarqueeView.class);
    // The record button is looked up once for both the field and the click, then cast to TextView;
    // either step throws with the quoted description on a missing id or a wrong type.
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'mBtnRecord' and method 'onViewClicked'");
    target.mBtnRecord = Utils.castView(view, R.id.btn_record, "field 'mBtnRecord'", TextView.class);
    recordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // R.id.container is also the id the activity hands to its presenter in onCreate.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mRewardTotal = Utils.findRequiredViewAsType(source, R.id.reward_total, "field 'mRewardTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DividendMachineActivity target = this.target;
    // target doubles as the bound flag, so a null value means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarqueeView = null;
    target.mBtnRecord = null;
    target.mContainer = null;
    target.mRewardTotal = null;

    recordButtonView.setOnClickListener(null);
    recordButtonView = null;
  }
}
