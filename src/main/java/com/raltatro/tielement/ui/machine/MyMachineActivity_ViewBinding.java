/*
 * Binds MyMachineActivity's views from source, assigning the base speed TextView to the activity
 * and routing clicks on machine_details_description to onViewClicked. unbind undoes both and may
 * be called only once.
 */
package com.raltatro.tielement.ui.machine;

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

  private View detailsDescriptionView;

  @UiThread
  public MyMachineActivity_ViewBinding(final MyMachineActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout lacks the id or the view is not a TextView.
    target.mMachineBaseSpeed = Utils.findRequiredViewAsType(source, R.id.machine_base_speed, "field 'mMachineBaseSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.machine_details_description, "method 'onViewClicked'");
    detailsDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMachineActivity target = this.target;
    // target doubles as the bound flag, so a null value means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMachineBaseSpeed = null;

    // Dropping the listener releases the anonymous class that still refers to the activity.
    detailsDescriptionView.setOnClickListener(null);
    detailsDescriptionView = null;
  }
}
