/*
 * Shows the giving form: address and amount fields, the available balance, a rules text and a
 * confirm button. The activity creates GivingPresenter, connects the confirm button to
 * submitGiving, then calls presenter.onCreate. That call loads the config and the balance and
 * pushes them back through setAvailableNum, setNumberHint and getContent. The presenter reads the
 * inputs through getAddress and getNumber, and uses the decor view as the anchor for its password
 * popup.
 */
package com.raltatro.tielement.ui.give;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.ClearEditText;
import com.qualerix.commonlibrary.widget.ToolbarManager;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

@Route(path = "/app/giving")
public class GivingActivity extends BaseMvpActivity<GivingPresenter> implements GivingView {
    ClearEditText mTvAddress;
    TextView mTvAvailableNum;
    TextView mTvContent;
    Button mBtnSure;
    ClearEditText mEtNumber;

    @Override
    protected void setupToolbar(ToolbarManager manager) {
        manager.getBuilder().setTitleRes(R.string.toolbat_title_giving);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giving;
    }

    @Override
    public GivingPresenter createPresenter() {
        return new GivingPresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes button clicks to submitGiving through a chain given a 1500 ms interval. It runs
        // after super.onCreate so that mBtnSure is already bound.
        RxView.clicks(mBtnSure).throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe(o -> {
            presenter.submitGiving();
        });
        presenter.onCreate();
    }

    @Override
    public String getAddress() {
        // Returns trimmed text, so input made only of spaces counts as empty during validation.
        return mTvAddress.getText().toString().trim();
    }

    @Override
    public String getNumber() {
        return mEtNumber.getText().toString().trim();
    }

    @Override
    public View getDecorView() {
        return getWindow().getDecorView();
    }

    @Override
    public void setAvailableNum(String num) {
        String available = getString(R.string.available_num, num);
        SpannableString spannable = new SpannableString(available);
        // Bolds everything after the first two characters of the formatted string. The string must
        // have at least two characters, or setSpan throws.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 2, available.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAvailableNum.setText(spannable);
    }

    @Override
    public void setNumberHint(String minAmount) {
        // The hint shows the minimum amount set in the config.
        mEtNumber.setHint(getString(R.string.input_element_num, minAmount));
    }

    @Override
    public TextView getContent() {
        return mTvContent;
    }
}
