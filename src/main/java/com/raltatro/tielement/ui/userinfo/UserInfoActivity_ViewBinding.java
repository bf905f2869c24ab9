/*
 * Connects the four SettingView rows of UserInfoActivity's layout to its fields and sends clicks
 * on the head, nickname and WeChat rows to onViewClicked. The constructor finds each view by id
 * under source and casts it. It keeps the clickable views so that unbind can detach their
 * listeners later. unbind clears the activity's fields and the listeners, and it may succeed only
 * once per binding.
 */
package com.raltatro.tielement.ui.userinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.SettingView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Once it is null, the binding counts as cleared.
   */
  private UserInfoActivity target;

  /**
   * Kept only so that unbind can remove this row's click listener. The two fields below do the
   * same for their rows.
   */
  private View updateHeadView;

  private View updateNicknameView;

  private View wechatView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.userinfo_update_head, "field 'mUserinfoUpdateHead' and method 'onViewClicked'");
    target.mUserinfoUpdateHead = Utils.castView(view, R.id.userinfo_update_head, "field 'mUserinfoUpdateHead'", SettingView.class);
    updateHeadView = view;
    // Each listener passes the clicked view to target.onViewClicked, which picks the action by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_update_nickname, "field 'mUserinfoUpdateNickname' and method 'onViewClicked'");
    target.mUserinfoUpdateNickname = Utils.castView(view, R.id.userinfo_update_nickname, "field 'mUserinfoUpdateNickname'", SettingView.class);
    updateNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_wechat, "field 'mUserinfoWechat' and method 'onViewClicked'");
    target.mUserinfoWechat = Utils.castView(view, R.id.userinfo_wechat, "field 'mUserinfoWechat'", SettingView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The phone row is found and cast in one step and gets no listener, so no reference to it is
    // kept for unbind.
    target.mUserinfoPhone = Utils.findRequiredViewAsType(source, R.id.userinfo_phone, "field 'mUserinfoPhone'", SettingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserinfoUpdateHead = null;
    target.mUserinfoUpdateNickname = null;
    target.mUserinfoWechat = null;
    target.mUserinfoPhone = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    updateHeadView.setOnClickListener(null);
    updateHeadView = null;
    updateNicknameView.setOnClickListener(null);
    updateNicknameView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
