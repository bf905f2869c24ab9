/*
 * Screen where the user types a real name to certify a withdrawal, opened by ARouter at
 * "/app/withdrawWithName" with an "id" extra. It is the view for WithdrawWithNamePresenterImpl:
 * the base activity builds the presenter through createPresenter, and the confirm button calls
 * presenter.submit. The presenter then reads the trimmed name and the id back through getName and
 * getId. After a successful submit, the presenter's dialog finishes this screen with RESULT_OK.
 */
package com.raltatro.tielement.ui.withdraw_certify;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.ToolbarManager;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

@Route(path = "/app/withdrawWithName")
public class WithdrawWithNameActivity extends BaseMvpActivity<WithdrawWithNamePresenter> implements WithdrawWithNameView {
    /**
     * Filled from the "id" intent extra by the ARouter injector, then passed unchanged into the
     * withdraw request body.
     */
    @Autowired(name = "id")
    public String id;
    //输入的真实姓名
    EditText mEtName;
    //确定按钮
    Button mBtnSure;

    @Override
    public String getId() {
        return id;
    }

    @Override
    protected void setupToolbar(ToolbarManager helper) {
        helper.getBuilder().setTitleRes(R.string.toolbar_title_withdraw_certify);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_with_name;
    }

    @Override
    public WithdrawWithNamePresenter createPresenter() {
        return new WithdrawWithNamePresenterImpl();
    }

    /**
     * Trimmed so that input made only of spaces counts as empty in the presenter's check; e.g. "
     * abc " is sent as "abc".
     */
    @Override
    public String getName() {
        return mEtName.getText().toString().trim();
    }

    /**
     * The Disposable from subscribe is dropped, hence the CheckResult suppression. throttleFirst
     * lets one click through and drops the rest for 1500 ms, so a quick double tap sends one
     * submit rather than two.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clicks on the confirm button are throttled to one per 1.5 seconds
        RxView.clicks(mBtnSure)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(ignored -> presenter.submit());
    }
}
