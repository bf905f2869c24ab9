/*
 * Shows the Ti element details screen: a total, a copyable address, a help entry, a giving button
 * and a feed in R.id.container. Creation, events and clicks are all forwarded to
 * TiElementDetailsPresenter, which loads the feed and calls back setTiTotal and setTiAdress. The
 * explanation dialog opens on the first visit, as the presenter decides, and again whenever the
 * toolbar's question icon is tapped.
 */
package com.raltatro.tielement.ui.details.tielement;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.activity.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.dialog.CancelSureDialog;
import com.qualerix.commonlibrary.marker.TypeMarker;
import com.qualerix.commonlibrary.widget.ToolbarManager;

@TypeMarker
@Route(path = "/app/tiRecords")
public class TiElementDetailsActivity extends BaseMvpActivity<TiElementDetailsPresenter> implements TiElementDetailsView {

    /**
     * Filled by TiElementDetailsActivity_ViewBinding, which also sends clicks on the address, the
     * details row and the giving button to onViewClicked.
     */
    TextView mTiTotal;
    TextView mTiAdress;
    LinearLayout mTiDetails;
    FrameLayout mContainer;
    TextView mTitleTiAdress;
    Button mBtnGiving;

    @Override
    protected void setupToolbar(ToolbarManager toolbar) {
        ToolbarManager.ToolbarBuilder builder = toolbar.getBuilder();
        builder.setShadowVisible(false);
        builder.setTitleRes(R.string.toolbar_title_tao_element_details);
        builder.setRightIcon(R.mipmap.ic_question);
        // The icon shows the dialog on every tap, unlike the presenter's one-time dialog.
        builder.setRightClickListener(v -> showTiElementDialog());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_element_details;
    }

    @NonNull
    @Override
    public TiElementDetailsPresenter createPresenter() {
        return new TiElementDetailsPresenter();
    }

    /**
     * 弹框
     */
    public void showTiElementDialog() {
        CancelSureDialog.Builder builder = new CancelSureDialog.Builder(this);
        builder.setTitleRes(R.string.dialog_title_tao_element_details);
        builder.setMessageRes(R.string.dialog_content_tao_element_details);
        builder.setSureText(R.string.dialog_sure_text_know);
        builder.setShowButtons(false);
        builder.show();
    }

    @Override
    public void handleReceiveEvent(Event event) {
        // The base handling runs first; then the presenter checks the event code and may refresh
        // the feed.
        super.handleReceiveEvent(event);
        presenter.handleEvent(event);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter.onCreate places the feed fragment into R.id.container and may open a dialog,
        // so it runs only after the base onCreate has finished.
        presenter.onCreate();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ti_adress:
                // The TextView itself is passed, so the presenter copies whatever address is
                // currently shown.
                presenter.copyAddress(mTiAdress);
                break;
            case R.id.ti_details:
                presenter.openHelp();
                break;
            case R.id.btn_giving:
                presenter.onGivingClicked();
                break;
        }
    }

    @Override
    public void setTiTotal(String total) {
        mTiTotal.setText(total);
    }

    @Override
    public void setTiAdress(String address) {
        mTiAdress.setText(address);
    }
}
