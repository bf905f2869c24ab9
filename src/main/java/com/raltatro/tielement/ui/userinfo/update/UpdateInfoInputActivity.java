/*
 * Edits the nickname. The current value arrives as updateInfo, is placed in the field during
 * onCreate, and is remembered as originalInfo. Tapping the toolbar's save text first checks that
 * the field is not empty. A changed value is sent to UpdateInfoPresenter.saveNickname; an
 * unchanged one only hides the keyboard and closes the screen. The presenter answers through the
 * toast methods and finish.
 */
package com.raltatro.tielement.ui.userinfo.update;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.ToolbarManager;

@Route(path = "/app/updateInfoInput")
public class UpdateInfoInputActivity extends BaseMvpActivity<UpdateInfoPresenter>
    implements UpdateInfoView {
  ClearEditText mInputInfo;
  /**
   * Filled from the intent extra "updateInfo" by the autowired injector. It is null when the extra
   * is absent.
   */
  @Autowired(name = "updateInfo")
  public String updateInfo;

  /**
   * The field's text at the end of onCreate. Save compares against it to skip a request when
   * nothing changed.
   */
  private String originalInfo;

  /**
   * Used both as the field hint and as the toast for empty input, so it must be set in onCreate
   * before any save tap.
   */
  private String hint;

  @Override protected int getLayoutId() {
    return R.layout.activity_update_input_info;
  }

  @Override protected void setupToolbar(ToolbarManager toolbarManager) {
    ToolbarManager.ToolbarBuilder toolbarBuilder = toolbarManager.getBuilder();
    toolbarBuilder.setTitle(getString(R.string.toolbar_title_update_nickname));
    toolbarBuilder.setRightText(getString(R.string.save));
    toolbarBuilder.setShadowVisible(false);
    toolbarBuilder.setRightClickListener(v -> {
      if (isInputValid()) {
        // An unchanged value, for example "Tom" left as "Tom", closes the screen without
        // contacting the server.
        if (!mInputInfo.getText().toString().equals(originalInfo)) {
          presenter.saveNickname(mInputInfo.getText().toString());
        } else {
          ScreenUtils.hideKeyboard(this);
          finish();
        }
      }
    });
  }

  @NonNull @Override public UpdateInfoPresenter createPresenter() {
    return new UpdateInfoPresenter();
  }

  /**
   * 判断数据的合法性
   */
  private boolean isInputValid() {
    // 判断输入框是否为空
    if (StringUtils.isEmpty(mInputInfo.getText().toString())) {
      showToast(hint);
      return false;
    }
    return true;
  }

  @Override public void showToastRes(int resId) {
    ToastUtils.showToast(resId);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hint = getString(R.string.input_nickname_hint);
    if (!StringUtils.isEmpty(updateInfo)) {
      // Putting the cursor at the end, index 3 for "Tom", lets the user type straight after the
      // existing name.
      mInputInfo.setText("" + updateInfo);
      mInputInfo.setSelection(mInputInfo.getText().toString().length());
    }
    mInputInfo.setHint(hint);
    // Read after setText, so it equals updateInfo when one was passed and the empty field text
    // otherwise.
    originalInfo = mInputInfo.getText().toString();
  }

  @Override public void showToast(String toastStr) {
    ToastUtils.showToast(toastStr);
  }
}
