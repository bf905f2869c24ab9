/*
 * Connects the activity's layout views to its field and its click handler. The constructor finds
 * the base speed text and the description view, and sends debounced clicks on the description to
 * onViewClicked. unbind undoes this exactly once, clearing the field and the listener.
 */
package com.raltatro.tielement.ui.machine.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;

public class MyMachineActivity_ViewBinding implements Unbinder {
  private MyMachineActivity target;

  private View machineDetailsDescriptionView;

  @UiThread
  public MyMachineActivity_ViewBinding(final MyMachineActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView, and the message names the field.
    target.mMachineBaseSpeed = Utils.findRequiredViewAsType(source, R.id.machine_base_speed, "field 'mMachineBaseSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_details_description, "method 'onViewClicked'");
    machineDetailsDescriptionView = view;
    // Debouncing drops rapid repeat taps, so one burst of taps opens the help page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMachineActivity target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMachineBaseSpeed = null;

    machineDetailsDescriptionView.setOnClickListener(null);
    machineDetailsDescriptionView = null;
  }
}
