/*
 * The calls SettingPresenter makes back into the settings screen: updating the cache size text and
 * closing.
 */
package com.raltatro.tielement.ui.setting;

import app.base.MvpView;

public interface SettingViewContract extends MvpView {
  void showCacheSize(String cacheSize);
  void finish();
}
