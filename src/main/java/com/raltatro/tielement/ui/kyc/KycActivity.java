/*
 * Shows whether the user has passed KYC and offers a button that opens the withdraw screen. The
 * state comes from UserSession's cached user info in onResume, so it is redrawn every time the
 * screen returns to the foreground, for example after coming back from withdraw. The views are
 * supplied by KycActivity_ViewBinding.
 */
package com.raltatro.tielement.ui.kyc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.activity.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding3.view.RxView;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.UserInfoBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.commonlibrary.widget.ToolbarManager;

import java.util.concurrent.TimeUnit;

/**
 * 提币KYC
 */
@Route(path = "/app/kyc")
public class KycActivity extends BaseActivity {

    TextView mTvState;
    Button mBtnSure;
    ImageView mIvState;

    @Override
    protected void setupToolbar(ToolbarManager toolbarManager) {
        toolbarManager.getBuilder()
                .setTitleRes(R.string.toolbar_title_kyc);
    }


    @Override
    protected int getContentBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kyc;
    }

    /**
     * Suppresses Android lint's CheckResult warning, which fires because the return value of the
     * call chain on mBtnSure is dropped.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RxView.clicks(mBtnSure).throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe(event -> {
            AppRouter.openWithdraw();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfoBean userInfoBean = UserSession.getInstance().getUserInfo();
        // A certified user gets the success text and icon with the button hidden; otherwise the
        // button is set visible explicitly, because an earlier resume may have hidden it.
        if (userInfoBean.isCerStatus()) {
            mTvState.setText(R.string.has_kyc);
            mIvState.setImageResource(R.mipmap.ic_kyc_success);
            mBtnSure.setVisibility(View.GONE);
        } else {
            mTvState.setText(R.string.not_kyc);
            mBtnSure.setVisibility(View.VISIBLE);
            mIvState.setImageResource(R.mipmap.ic_kyc_failed);
        }
    }
}
