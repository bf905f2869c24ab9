/*
 * Screen that starts a wechat authorization through ShareManager and lets WechatAuthListener
 * finish the login with the auth value received through routing. Each click on the bind button
 * creates a fresh listener tied to this activity. That listener then uses wechatRepository and
 * auth from here and calls back into showWechatHint for any failure text.
 */
package com.raltatro.tielement.ui.login;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.base.activity.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.raltatro.tielement.h.login.LoginRepository;
import com.raltatro.tielement.share.ShareManager;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.widget.ToolbarManager;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 微信登录
 */
@Route(path = "/app/wechatLogin")
public class WechatLoginActivity extends BaseActivity {

    @Autowired(name = "auth")
    public String auth;
    Button mBtnBindWechat;

    /**
     * Package-visible because WechatAuthListener sends its login request through this field.
     */
    LoginRepository wechatRepository = new LoginRepository();

    @Override
    protected void setupToolbar(ToolbarManager toolbarManager) {
        toolbarManager
                .getBuilder()
                .setTitleRes(R.string.toolbar_title_wechat_login);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RxView.clicks(mBtnBindWechat).throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(event -> {
                    ShareManager.getInstance().login(this, new WechatAuthListener(this));
                });
    }

    /**
     * Shows the message in a titled dialog with its buttons turned off; it is package-visible so
     * the listener can report errors.
     */
    final void showWechatHint(String message) {
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder(this);
        builder.setTitleRes(R.string.dialog_title_wxlogin_hint);
        builder.setMessage(message);
        builder.setShowButtons(false);
        builder.show();
    }
}
