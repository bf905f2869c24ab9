/*
 * Base for screens that pair a layout with a presenter and a toolbar. On creation it asks the
 * subclass to build the presenter and starts it. It then sets the subclass layout and inflates a
 * toolbar layout into that layout's base toolbar container, where the toolbar's back arrow is
 * wired to onBackPressed. Last, it calls initViews, initListeners and loadData in that order. The
 * start, resume, pause, stop and destroy callbacks go to the presenter after the superclass call,
 * and are skipped when no presenter was set.
 */
package allavel.ui.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.resource.LayoutResourceIds;
import app.resource.ResourceIds;

import com.lordara.allavel.widget.views.Toolbar;

import allavel.presenter.BaseView;
import allavel.presenter.Presenter;

/**
 * ================================================
 * 继承形式的Activity基类
 * ================================================
 */
public abstract class BaseToolbarActivity<T extends Presenter> extends BaseActivity implements BaseView, View.OnClickListener {

    /**
     * Set by subclasses in createPresenter and may stay null, in which case every lifecycle call
     * to it is skipped.
     */
    protected T presenter;
    protected Toolbar toolbar;
    private FrameLayout baseToolbarContainer;

    /**
     * 设置布局Layout
     *
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图,可以在这里初始化控件,以及准备view填充需要的数据
     *
     */
    protected abstract void initViews();

    /**
     * 将要加载数据
     */
    protected abstract void loadData();

    /**
     * 创建mvp中 需要的对象
     *
     */
    protected abstract void createPresenter();

    /**
     * 初始化监听器
     */
    protected abstract void initListeners();

    /**
     * 获取Toolbar的布局Id
     * -1: 默认布局
     */
    protected abstract int getToolbarLayoutId();

    /**
     * 初始化toolbar
     */
    private void initToolbar () {
        final FrameLayout toolbarContainer = (FrameLayout)findViewById(ResourceIds.toolbar_container);
        toolbar = (Toolbar)findViewById(ResourceIds.toolbar);

        // 回退事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Inflates the subclass toolbar layout, or the common one when getToolbarLayoutId returns -1,
     * attaching it to base_toolbar_container; that container is looked up in the activity, so
     * setContentView must have run first.
     */
    private void inflateToolbarLayout() {
        final LayoutInflater inflater = LayoutInflater.from(this);
        baseToolbarContainer = (FrameLayout)findViewById(ResourceIds.base_toolbar_container);
        int toolbarLayoutId = getToolbarLayoutId();
        if (toolbarLayoutId == -1) {
            inflater.inflate(LayoutResourceIds.news_toolbar_common_layout, baseToolbarContainer, true);
        } else {
            inflater.inflate(toolbarLayoutId, baseToolbarContainer, true);
        }

        // Runs only after the inflate, because the toolbar view is found inside the layout just
        // attached.
        initToolbar();
    }

    /**
     * Default does nothing; subclasses that use this activity as a click listener override it.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LayoutInflater inflater = LayoutInflater.from(this);
        // The presenter is built and created before setContentView, so its create call cannot rely
        // on any view existing.
        createPresenter();
        if (presenter != null) {
            presenter.create();
        }

        setContentView(getLayoutId());
        inflateToolbarLayout();

        // The content view and the wired toolbar are in place before these three hooks run.
        initViews();
        initListeners();
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the menu key so the superclass never handles it.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stop();
        }
    }
}
