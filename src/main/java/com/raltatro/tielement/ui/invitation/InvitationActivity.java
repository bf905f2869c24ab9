/*
 * Screen that collects an invitation code and hands it, together with the auth value received
 * through routing, to InvitationPresenter for binding. The activity supplies only the view side:
 * it reads the edit text for InvitationView and returns itself as the FragmentActivity, while the
 * presenter validates the code and sends the request. Its fields are filled by
 * InvitationActivity$$ARouter$$Autowired and InvitationActivity_ViewBinding, not by this class.
 */
package com.raltatro.tielement.ui.invitation;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.ToolbarManager;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 绑定邀请码
 */
@Route(path = "/app/invitation")
public class InvitationActivity extends BaseMvpActivity<InvitationPresenter> implements InvitationView {

    /**
     * Filled from the intent's "auth" string extra by the injector; it stays null if that extra is
     * absent, and the null is then passed to bindInvitation unchanged.
     */
    @Autowired(name = "auth")
    public String auth;

    ClearEditText mEtInvitationCode;
    Button mBtnSure;

    @Override
    public String getInvitationCode() {
        return mEtInvitationCode.getText().toString();
    }

    @Override
    protected void setupToolbar(ToolbarManager toolbarManager) {
        ToolbarManager.ToolbarBuilder builder = toolbarManager.getBuilder();
        builder.setTitleRes(R.string.toolbar_title_invitation_code);
        builder.setShadowVisible(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public InvitationPresenter createPresenter() {
        return new InvitationPresenter();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RxView.clicks(mBtnSure).throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(event -> {
                    presenter.bindInvitation(auth);
                });
    }

}
