/*
 * Butter Knife binder for WebFragment: the constructor looks up eleven views by id in the
 * fragment's layout and assigns them to the fragment's fields, and unbind sets all eleven back to
 * null. Every lookup is required, so a missing id or a view of another type throws while binding.
 */
package com.raltatro.tielement.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception message when a lookup fails.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", Toolbar.class);
    target.mNoNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'mNoNetwork'", LinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    // The FrameLayout into which WebFragment.hideLoading inserts the web view at index 0.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mIvShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow, "field 'mIvShadow'", ImageView.class);
    target.mIvRefreshShop = Utils.findRequiredViewAsType(source, R.id.iv_refresh_shop, "field 'mIvRefreshShop'", ImageView.class);
    target.mIvCloseShop = Utils.findRequiredViewAsType(source, R.id.iv_close_shop, "field 'mIvCloseShop'", ImageView.class);
    target.mLayoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'mLayoutShop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, WebFragment code that checks for null, such as the mLoading check in
    // onProgressChanged, skips its update instead of using a released view.
    target.mIvBack = null;
    target.mIvClose = null;
    target.mTvTitle = null;
    target.mAppBar = null;
    target.mNoNetwork = null;
    target.mLoading = null;
    target.mContainer = null;
    target.mIvShadow = null;
    target.mIvRefreshShop = null;
    target.mIvCloseShop = null;
    target.mLayoutShop = null;
  }
}
