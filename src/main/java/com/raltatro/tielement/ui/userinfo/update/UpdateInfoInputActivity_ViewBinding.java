/*
 * Finds the ClearEditText with id input_info under source and assigns it to
 * UpdateInfoInputActivity.mInputInfo. Binding fails if that view is missing or of another type.
 * unbind clears the field and the stored target, and a second call throws.
 */
package com.raltatro.tielement.ui.userinfo.update;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.ClearEditText;

public class UpdateInfoInputActivity_ViewBinding implements Unbinder {
  private UpdateInfoInputActivity target;

  @UiThread
  public UpdateInfoInputActivity_ViewBinding(UpdateInfoInputActivity target, View source) {
    this.target = target;

    target.mInputInfo = Utils.findRequiredViewAsType(source, R.id.input_info, "field 'mInputInfo'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateInfoInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputInfo = null;
  }
}
