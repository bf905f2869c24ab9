/*
 * Base activity whose onCreate locks portrait unless overridden, lets the router inject fields,
 * and registers with the event bus. It then wraps the subclass layout inside a shared frame that
 * holds a toolbar, and last binds ButterKnife views. The toolbar reaches subclasses through
 * setupToolbar as a ToolbarManager built in initContentView. onDestroy undoes the event-bus
 * registration and the ButterKnife binding.
 */
package app.base.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.res.strings.ColorRes2;
import app.res.strings.LayoutRes2;
import app.res.strings.ViewIds;

import app.router.RouterManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.eventbus.EventBusHelper;
import com.qualerix.commonlibrary.util.ScreenUtils;
import com.qualerix.commonlibrary.widget.ToolbarManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有的Activity的父类的基类
 *
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    /**
     * 初始化contentView，将contentView渲染入父布局中，
     * 获取其中的Toolbar并生成ToolbarManager。为后来的setupToolbar做准备
     */
    private void initContentView() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // The decor view is passed only so layout params resolve; attachToRoot is false, so the
        // view is placed solely inside the frame's content container below.
        View view = LayoutInflater.from(this).inflate(getLayoutId(), decorView, false);

        View base = LayoutInflater.from(this).inflate(LayoutRes2.activity_base, decorView, false);
        base.setBackgroundResource(getContentBackgroundRes());
        ((ViewGroup) base.findViewById(ViewIds.content)).addView(view);

        // This must run before the toolbar lookup here and before ButterKnife.bind in onCreate,
        // since both search the content hierarchy set here.
        setContentView(base);// 将父布局置入

        Toolbar toolbar = base.findViewById(ViewIds.toolbar);
        setupToolbar(new ToolbarManager.ToolbarBuilder(this, toolbar).build());
    }

    protected abstract void setupToolbar(ToolbarManager manager);

    protected void setTitle(String title) {
        View center = findViewById(ViewIds.toolbar_mid);
        // The title changes only if the middle toolbar area holds a view tagged "title_tag";
        // otherwise the call does nothing.
        View view = center.findViewWithTag("title_tag");
        if (view != null) {
            TextView titleTv = (TextView) view;
            titleTv.setText(title);
        }
    }

    /**
     * 内容背景，如果需要设置非通用背景需要 这里返回
     *
     * @return 背景资源
     */
    protected int getContentBackgroundRes() {
        return ColorRes2.f5;
    }

    /**
     * 获取内容布局的id
     *
     * @return 布局文件
     */
    @LayoutRes
    protected abstract int getLayoutId();

    protected boolean isButterKnifeEnabled() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checking only ACTION_DOWN runs the keyboard check once per gesture rather than on every
        // move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ScreenUtils.hideKeyboardIfTouchOutside(ev, getCurrentFocus());
        }
        return super.dispatchTouchEvent(ev);
    }

    protected boolean isPortrait() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReceiveEvent(Event event) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        RouterManager.getInstance().inject(this);
        EventBusHelper.register(this);
        initContentView();
        if (isButterKnifeEnabled()) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        // The unbinder stays null when isButterKnifeEnabled returns false, so there is then
        // nothing to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
