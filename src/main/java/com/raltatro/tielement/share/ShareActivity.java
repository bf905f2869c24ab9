/*
 * Shows a full-screen share sheet that, when created, renders a hidden share layout into a bitmap
 * and previews it in mIvShare. The panel's clicks come through onViewClicked, which hands WeChat
 * session or timeline shares to SharePresenter, copies the invite URL for the copy item, and
 * closes the screen afterwards. The presenter pulls the rendered image back through getBitmap, so
 * what gets shared depends on whether the capture callback has already run.
 */
package com.raltatro.tielement.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.config.ConfigBean200120;
import com.raltatro.tielement.config.ConfigReader;
import com.raltatro.tielement.util.ShareUtils;
import com.raltatro.tielement.util.ViewUtils;
import com.raltatro.tielement.widget.ShareLayout;
import com.qualerix.commonlibrary.util.ClipboardUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.widget.SmartImageView;
import com.qualerix.commonlibrary.widget.ToolbarManager;

import app.base.activity.BaseMvpActivity;

/**
 * 分享
 */
@Route(path = "/app/activityImage")
public class ShareActivity extends BaseMvpActivity<SharePresenter> implements ShareView {
    /**
     * Assigned from the layout by ShareActivity_ViewBinding and set back to null when that binding
     * is unbound.
     */
    SmartImageView mIvShare;
    ScrollView mScrollView;
    LinearLayout mWechatSession;
    LinearLayout mWechatTimeline;
    LinearLayout mQqSession;
    LinearLayout mSina;
    LinearLayout mCopy;
    TextView mCancel;
    TextView mTvTitle;

    /**
     * Stays null until the hidden layout's finish callback captures it, and getBitmap returns it
     * as it is at that moment.
     */
    private Bitmap shareBitmap;

    /**
     * Filled from the intent's "f" extra by ShareActivity$$ARouter$$Autowired.
     */
    @Autowired(name = "f")
    public String shareSource;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void setupToolbar(ToolbarManager toolbarManager) {
        ToolbarManager.ToolbarBuilder builder = toolbarManager.getBuilder();
        builder.setToolbarVisible(false);
        builder.build();
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected int getContentBackgroundRes() {
        return R.color._8000;
    }

    @Override
    public SharePresenter createPresenter() {
        return new SharePresenter();
    }

    public void initShareImage() {
        final ShareLayout shareLayout = new ShareLayout(this);
        // Index 0 places the layout behind the activity's own content, and INVISIBLE rather than
        // GONE keeps it in layout so it still gets real sizes to capture.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        shareLayout.setVisibility(View.INVISIBLE);
        decorView.addView(shareLayout, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Render the hidden layout into a bitmap once it has been drawn
        shareLayout.setOnFinishListener(() -> {
            // The height comes from the first child, so the bitmap covers that child's laid-out
            // height, not the parent's wrap height.
            shareBitmap = ViewUtils.captureView(shareLayout, shareLayout.getChildAt(0).getHeight());

            mIvShare.setImageBitmap(shareBitmap);
        });
    }

    @Override
    public Bitmap getBitmap() {
        return shareBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initShareImage();
        // When config "200120" is missing or its title is empty, the title from the layout is
        // kept.
        ConfigBean200120 configBean200120 = (ConfigBean200120) ConfigReader.getConfigValue("200120");
        if (configBean200120 != null) {
            if (!StringUtils.isEmpty(configBean200120.getTitle())) {
                mTvTitle.setText(configBean200120.getTitle());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing zero for both animations turns off the transition when the screen is paused or
        // left.
        overridePendingTransition(0, 0);

    }

    /**
     * Reached through the listeners that ShareActivity_ViewBinding sets; wechat_session maps to
     * share type 1 and wechat_timeline to type 2, which are the only types WechatPlatform acts on,
     * while copy and cancel also drop through to finish().
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wechat_session:
                presenter.share(1);
                break;
            case R.id.wechat_timeline:
                presenter.share(2);
                break;
            case R.id.copy:
                ClipboardUtils.copy(ShareUtils.getInviteUrl());
                break;
            case R.id.cancel:
                break;
            default:
                // other views keep the screen open
                return;
        }
        finish();
    }
}
