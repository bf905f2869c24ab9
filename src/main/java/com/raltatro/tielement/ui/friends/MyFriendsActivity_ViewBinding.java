/*
 * Binds MyFriendsActivity's view fields to layout views by id. It also wires the description text
 * and the invite button to onViewClicked through debouncing click listeners. The constructor fills
 * the fields, and unbind reverses this by clearing the fields and listeners so the views are no
 * longer held. unbind may run only once.
 */
package com.raltatro.tielement.ui.friends;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;

public class MyFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private MyFriendsActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View viewFriendsDetailsDescription;

  private View viewBtnInvite;

  @UiThread
  public MyFriendsActivity_ViewBinding(final MyFriendsActivity target, View source) {
    this.target = target;

    View view;
    target.mFriendsSpeed = Utils.findRequiredViewAsType(source, R.id.friends_speed, "field 'mFriendsSpeed'", TextView.class);
    // findRequiredView fails when the id is absent, so every id used here must exist in
    // activity_my_friends. The message text names the field and the method in that failure.
    view = Utils.findRequiredView(source, R.id.friends_details_description, "field 'mFriendsDetailsDescription' and method 'onViewClicked'");
    target.mFriendsDetailsDescription = Utils.castView(view, R.id.friends_details_description, "field 'mFriendsDetailsDescription'", TextView.class);
    viewFriendsDetailsDescription = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has handled, so a
    // rapid double tap does not open the help page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'mBtnInvite' and method 'onViewClicked'");
    target.mBtnInvite = Utils.castView(view, R.id.btn_invite, "field 'mBtnInvite'", Button.class);
    viewBtnInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFriendsSpeedTip = Utils.findRequiredViewAsType(source, R.id.tv_friends_speed_tip, "field 'mTvFriendsSpeedTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFriendsSpeed = null;
    target.mFriendsDetailsDescription = null;
    target.mContainer = null;
    target.mBtnInvite = null;
    target.mTvFriendsSpeedTip = null;

    viewFriendsDetailsDescription.setOnClickListener(null);
    viewFriendsDetailsDescription = null;
    viewBtnInvite.setOnClickListener(null);
    viewBtnInvite = null;
  }
}
