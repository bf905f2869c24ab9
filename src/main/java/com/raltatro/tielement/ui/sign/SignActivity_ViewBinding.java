/*
 * Binds the nine views of the check-in dialog by id into SignActivity's fields. These are the
 * spinner, reward grid, sign button, dialog layout, reminder icon and row, close icon, ad
 * container and banner container. Each lookup fails at bind time if the id is absent or the view
 * has another type, and it names the field in the message. unbind nulls every field and throws on
 * a second call.
 */
package com.raltatro.tielement.ui.sign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.SmartFrameLayout;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mLayoutDialog = Utils.findRequiredViewAsType(source, R.id.layout_dialog, "field 'mLayoutDialog'", LinearLayout.class);
    target.mIvSignRemind = Utils.findRequiredViewAsType(source, R.id.iv_sign_remind, "field 'mIvSignRemind'", ImageView.class);
    target.mLayoutSignRemind = Utils.findRequiredViewAsType(source, R.id.layout_sign_remind, "field 'mLayoutSignRemind'", LinearLayout.class);
    target.mIvCloseBottom = Utils.findRequiredViewAsType(source, R.id.iv_close_bottom, "field 'mIvCloseBottom'", ImageView.class);
    target.mLayoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_ad_container, "field 'mLayoutAdContainer'", SmartFrameLayout.class);
    target.mBannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'mBannerContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // target is cleared first, so any later unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the banner callback's null check on mBannerContainer keeps a
    // late ad from touching a cleared view.
    target.mLoading = null;
    target.mRecyclerView = null;
    target.mTvSign = null;
    target.mLayoutDialog = null;
    target.mIvSignRemind = null;
    target.mLayoutSignRemind = null;
    target.mIvCloseBottom = null;
    target.mLayoutAdContainer = null;
    target.mBannerContainer = null;
  }
}
