/*
 * Binds the single total TextView of PowerDetailsActivity by id and clears it again in unbind. A
 * missing or wrongly typed view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.raltatro.tielement.ui.details.power;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;

public class PowerDetailsActivity_ViewBinding implements Unbinder {
  private PowerDetailsActivity target;

  @UiThread
  public PowerDetailsActivity_ViewBinding(PowerDetailsActivity target, View source) {
    this.target = target;

    target.mPowerTotal = Utils.findRequiredViewAsType(source, R.id.power_total, "field 'mPowerTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field makes any repeated call fail at the check above.
    this.target = null;

    target.mPowerTotal = null;
  }
}
