/*
 * Defines what UserInfoPresenter calls on the profile screen: a Context for picking and
 * compressing images, toasts, and one setter for each displayed field.
 */
package com.raltatro.tielement.ui.userinfo;

import android.content.Context;

import app.base.MvpView;

public interface UserInfoView extends MvpView {
  Context getContext();

  void showToast(String message);

  void showAvatar(String avatarUrl);

  void setNickName(String nickName);

  void showPhone(String phoneStr);

  void showWechat(String wechatWx);
}
