/*
 * Shows the help bonus record screen: two intro texts with their first five characters in bold, an
 * invite button that opens the image activity, and a feed fragment placed into R.id.container.
 * HelpBonusRecordPresenter2 loads that feed and sends the bonus total back through setMoney, which
 * fills mTvMoney.
 */
package com.raltatro.tielement.ui.details.help;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.raltatro.tielement.util.FeedFooterHelper;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.qualerix.commonlibrary.widget.ToolbarManager;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

@Route(path = "/app/helpBonusRecord")
public class HelpBonusRecordActivity extends BaseMvpActivity<HelpBonusRecordPresenter2> implements HelpBonusRecordView {

    /**
     * Filled by HelpBonusRecordActivity_ViewBinding and nulled again by its unbind, so these
     * fields are usable only between those two calls.
     */
    TextView mTvContent1;
    TextView mTvContent2;
    TextView mTvMoney;
    Button mBtnInvite;

    @Override
    protected void setupToolbar(ToolbarManager toolbar) {
        ToolbarManager.ToolbarBuilder builder = toolbar.getBuilder();
        builder.setTitleRes(R.string.toolbar_title_help_bonus_record);
        builder.setShadowVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_bonus_record;
    }

    @NonNull
    @Override
    public HelpBonusRecordPresenter2 createPresenter() {
        return new HelpBonusRecordPresenter2();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These calls need the bound views and the text from the layout, so they come after
        // super.onCreate.
        boldLeadingText(mTvContent1);
        boldLeadingText(mTvContent2);
        // The last lambda opens AppRouter.openActivityImage on each event. The chain's return
        // value is dropped, which is why CheckResult is suppressed.
        RxView.clicks(mBtnInvite).throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe(click -> AppRouter.openActivityImage());

        presenter.addFeedFragment(R.id.container, "helpBonusRecord", getSupportFragmentManager());
        // Registered right after addFeedFragment so that getFeedFragment has a fragment to return.
        // When the fragment's view is created, the callback sets the footer colour and moves the
        // empty state 60 dp down.
        presenter.getFeedFragment().addViewCreatedCallback((fragment, feedListPresenter, view, bundle) -> {
            FeedFooterHelper.getInstance().setFooterForAdapter(feedListPresenter, R.color.f5);
            fragment.setEmptyPaddingTop(DimenUtils.dpToPx(60.0F));
        });
    }

    @Override
    public void setMoney(String money) {
        mTvMoney.setText(money);
    }

    private void boldLeadingText(TextView textView) {
        SpannableString span = new SpannableString(textView.getText().toString());
        // The text needs at least five characters or setSpan throws; for "Invite friends" the bold
        // span covers "Invit".
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, 33);
        textView.setText(span);
    }
}
