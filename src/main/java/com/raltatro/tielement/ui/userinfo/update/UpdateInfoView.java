/*
 * Defines what UpdateInfoPresenter calls on its screen: resource and string toasts, plus finish.
 */
package com.raltatro.tielement.ui.userinfo.update;

import app.base.MvpView;

public interface UpdateInfoView extends MvpView {

  void showToastRes(int saveSuccess);

  void showToast(String error);

  void finish();
}
