/*
 * Hosts the system message list screen at router path /app/systemMessage. It sets the toolbar
 * title, uses the activity_message_list layout and creates a SystemMessagePresenterImpl, which
 * then adds a feed fragment into R.id.container.
 */
package com.raltatro.tielement.ui.message.system;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.ToolbarManager;
import app.base.activity.BaseMvpActivity;

/**
 * @description 系统消息列表
 */
@Route(path = "/app/systemMessage")
public class SystemMessageActivity extends
        BaseMvpActivity<SystemMessagePresenterImpl> implements SystemMessageView {

    @Override
    protected void setupToolbar(ToolbarManager toolbar) {
        toolbar.getBuilder().setTitleRes(R.string.toolbar_title_system_message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @NonNull
    @Override
    public SystemMessagePresenterImpl createPresenter() {
        return new SystemMessagePresenterImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate so the base activity has finished its setup before the
        // fragment is added to R.id.container; "systemMessage" is the key handed to the presenter
        // with it.
        presenter.addFeedFragment(R.id.container, "systemMessage", getSupportFragmentManager());
    }

}
