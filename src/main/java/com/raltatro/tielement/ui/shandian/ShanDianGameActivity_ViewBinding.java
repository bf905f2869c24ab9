/*
 * Binds the game screen's loading spinner and root container by id into the activity's fields.
 * Binding fails at once if either view is missing or has another type. unbind clears both fields
 * and throws if it is called a second time.
 */
package com.raltatro.tielement.ui.shandian;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;

public class ShanDianGameActivity_ViewBinding implements Unbinder {
  private ShanDianGameActivity target;

  @UiThread
  public ShanDianGameActivity_ViewBinding(ShanDianGameActivity target, View source) {
    this.target = target;

    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShanDianGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoading = null;
    target.mRoot = null;
  }
}
