/*
 * Runs the profile screen, which shows the avatar, nickname, phone and WeChat rows, and hands taps
 * and activity results to UserInfoPresenter. createPresenter creates that presenter. The presenter
 * sends values back through the UserInfoView methods implemented here. Each onResume calls
 * refresh, so the rows are reloaded from the session whenever the screen returns to the front, for
 * example after a nickname edit.
 */
package com.raltatro.tielement.ui.userinfo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.SettingView;
import com.qualerix.commonlibrary.widget.ToolbarManager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 基本信息 页面
 */
@Route(path = "/app/userInfo")
public class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter>
    implements UserInfoView {
  /**
   * These four rows are assigned by UserInfoActivity_ViewBinding. They are null before binding and
   * again after unbind.
   */
  SettingView mUserinfoUpdateHead;
  SettingView mUserinfoUpdateNickname;
  SettingView mUserinfoWechat;
  SettingView mUserinfoPhone;

  @Override protected int getLayoutId() {
    return R.layout.activity_user_info;
  }

  @NonNull @Override public UserInfoPresenter createPresenter() {
    return new UserInfoPresenter();
  }

  @Override protected void setupToolbar(ToolbarManager toolbarManager) {
    ToolbarManager.ToolbarBuilder toolbarBuilder = toolbarManager.getBuilder();
    toolbarBuilder.setTitleRes(R.string.toolbar_title_user_info);
  }

  @Override public Context getContext() {
    return this;
  }

  @Override public void showToast(String message) {
    ToastUtils.showToast(message);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is forwarded. Both the picker result (request code 1) and the UCrop crop result
    // reach the presenter, which tells them apart by request code.
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onResume() {
    super.onResume();
    // Reloads from the session on every resume, so a nickname saved in UpdateInfoInputActivity
    // appears when the user comes back.
    presenter.refresh();
  }

  @Override public void showAvatar(String avatarUrl) {

    // Builds a new 30dp circular image view on every call and passes it to the head row's
    // setRightLayout.
    CircleImageView imageView = new CircleImageView(this);
    LinearLayout.LayoutParams imgParams =
        new LinearLayout.LayoutParams(DimenUtils.dpToPx(30.0F), DimenUtils.dpToPx(30.0F));
    imageView.setBorderColor(ContextCompat.getColor(this, R.color.e8));
    imageView.setBorderWidth(1);
    imageView.setLayoutParams(imgParams);
    mUserinfoUpdateHead.setRightLayout(imageView);
    // When StringUtils.isEmpty reports the URL as empty, the bundled ic_header image is shown and
    // nothing is loaded.
    if (!StringUtils.isEmpty(avatarUrl)) {
      ImageLoader.loadUrl(this, avatarUrl, imageView);
    } else {
      imageView.setImageResource(R.mipmap.ic_header);
    }
  }

  @Override public void setNickName(String nickName) {
    // With no nickname, the row shows the userinfo_input_nickname prompt instead.
    if (StringUtils.isEmpty(nickName)) {
      mUserinfoUpdateNickname.setRightText(getString(R.string.userinfo_input_nickname));
    } else {
      mUserinfoUpdateNickname.setRightText("" + nickName);
    }
  }

  @Override public void showPhone(String phoneStr) {
    mUserinfoPhone.setRightText(phoneStr);
  }

  @Override public void showWechat(String wechatWx) {
    mUserinfoWechat.setRightText(wechatWx);
  }

  /**
   * The binder sends clicks here from the head, nickname and WeChat rows. Only the head and
   * nickname ids have a case; any other id does nothing.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.userinfo_update_head:
        presenter.pickImage();
        break;
      case R.id.userinfo_update_nickname:
        presenter.editNickname();
        break;
    }
  }
}
