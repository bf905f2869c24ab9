/*
 * Main screen with a bottom tab bar; each tab is backed by a fragment that is created on first use
 * and stacked in one container. onCreate builds the tab views and badges from the tab provider.
 * onResumeFragments reads the "tab" extra through ARouter injection, selects the matching tab and
 * shows only its fragment, hiding and deactivating the rest. Selecting a tab shows its fragment
 * and reports the switch with the time spent on the previous tab, while reselecting refreshes it.
 * Back must be pressed twice within two seconds, and then the task moves to the background instead
 * of finishing.
 */
package com.raltatro.tielement.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import app.base.activity.BaseMvpActivity;
import app.base.fragment.LazyMvpFragment;
import app.base.lazy.LazyPresenter;
import adsdk.core.AdSdk;
import app.resource.AllaVel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.channel.BaseTabBean;
import com.raltatro.tielement.bean.channel.BottomTabBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.report.ReportUtil;
import com.raltatro.tielement.model.tab.BottomTabManager;
import com.raltatro.tielement.model.tab.BottomTabProvider;
import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.widget.BadgeView;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.marker.TypeMarker;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.widget.ToolbarManager;

import java.util.ArrayList;
import java.util.List;

@TypeMarker
@Route(path = "/app/main")
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView {
    /**
     * The target tab's from value, injected from the intent; it is used once and cleared on each
     * resume.
     */
    @Autowired(name = "tab")
    public String tab;
    /**
     * Keeps its current value when the intent has no subTab extra.
     */
    @Autowired(name = "subTab")
    public int subTab;

    /**
     * Time of the last back press that showed the toast; 0 until the first press.
     */
    private long lastBackPressTime;
    private BottomTabProvider tabProvider = BottomTabManager.getInstance();
    /**
     * Tab beans in bar order. Index i matches tab position i, badge i and the fragment tag "tab_"
     * + i.
     */
    private List<BottomTabBean> tabs;
    private TabLayout tabLayout;
    /**
     * Name of the tab most recently left; it becomes the from field of the next switch report.
     */
    private String currentTabName;
    /**
     * Start of the current tab visit in epoch milliseconds, used to measure how long the tab was
     * viewed.
     */
    private long tabSwitchTime;
    private List<BadgeView> badgeViews;
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Reselecting the current tab refreshes its fragment instead of switching.
            MainActivity.this.onTabSelected(tab.getPosition());
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            String toName = tabs.get(position).getName();
            MainActivity.this.showTab(position);
            // Reported before tabSwitchTime is reset, so the duration covers the tab just left.
            // TabLayout calls onTabUnselected before onTabSelected, so currentTabName already
            // holds the old tab's name here.
            reportTabSwitch(currentTabName, toName);
            tabSwitchTime = System.currentTimeMillis();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            String toName = tabs.get(position).getName();
            // This is the tab being left, despite the variable name toName; it becomes the from
            // value of the report that follows.
            currentTabName = toName;
        }
    };

    @Override
    protected void setupToolbar(ToolbarManager manager) {
        ToolbarManager.ToolbarBuilder builder = manager.getBuilder();
        // The toolbar is hidden because the bottom tabs provide navigation.
        builder.setToolbarVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @NonNull
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void handleReceiveEvent(Event event) {
        super.handleReceiveEvent(event);
        presenter.onLoginEvent(event);
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: presses at 10000 and 11500 ms are 1500 apart, so the second one moves the task
        // back. A press at 13000 after one at 10000 only shows the toast again and restarts the
        // window.
        if (now - lastBackPressTime > 2000) {
            ToastUtils.showToast(R.string.back_pressed_toast);
            lastBackPressTime = now;
        } else {
            // The activity is not finished, so its tabs and fragments are unchanged when the user
            // returns.
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = findViewById(R.id.bottom_tabs);
        // The tab list must be loaded before badgeViews and addTabs, which take their size and
        // indexes from it.
        tabs = tabProvider.getBottomTabs(this);
        badgeViews = new ArrayList<>(tabs.size());
        addTabs();
        // Registered after the tabs are added, so the automatic selection of the first tab sends
        // no switch report.
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        presenter.onCreate();
        // Starts timing the first tab visit.
        tabSwitchTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that the next injection in onResumeFragments reads its tab
        // extra, not the one from the earlier launch.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For a logged-in user only, the user id is sent to the ad and news SDKs on every resume,
        // so a login made on another screen takes effect when the user comes back.
        if (UserSession.getInstance().isLoggedIn()) {
            AdSdk.getInstance().setUserId(UserSession.getInstance().getUserInfo().getId());
            AllaVel.getInstance().setChannel(UserSession.getInstance().getUserInfo().getId());
        }
    }

    @Override
    protected void onResumeFragments() {
        // Injection runs on every resume so a new "tab" extra is applied; with no extra, the tab
        // already selected is kept.
        ARouter.getInstance().inject(this);
        int tabIndex = tabLayout.getSelectedTabPosition();

        if (!TextUtils.isEmpty(tab)) {
            for (int i = 0; i < tabs.size(); i++) {
                BaseTabBean tabBean = tabs.get(i);
                if (tabBean != null) {
                    String from = tabBean.getFrom();
                    // Tabs are matched by their from value, not their display name, and the first
                    // match wins; select() also runs the listener's switch handling.
                    if (!TextUtils.isEmpty(from) && from.equals(tab)) {
                        TabLayout.Tab t = tabLayout.getTabAt(i);
                        if (t != null) {
                            t.select();
                        }

                        tabIndex = i;
                        break;
                    }
                }
            }
        }

        // Called even after select(), to cover cases where the selection did not change, such as
        // the first resume when tab 0 is already selected.
        showTab(tabIndex);
        if (getIntent() != null) {
            tab = null;
            // Clearing both the field and the extra makes the jump happen once; later resumes keep
            // whichever tab the user is on.
            getIntent().removeExtra("tab");
        }
        super.onResumeFragments();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the visible tab's fragment inactive while the activity is stopped; showTab on the
        // next resume makes it active again.
        findTabFragment(tabLayout.getSelectedTabPosition()).setActive(false);
    }

    private View createTabView(ViewGroup parent, BottomTabBean tabBean, int index) {
        // Inflated without attaching; TabLayout takes the view through setCustomView.
        View v = LayoutInflater.from(this).inflate(R.layout.view_bottom_tab, parent, false);
        ImageView icon = v.findViewById(R.id.icon);
        TextView text = v.findViewById(R.id.text);
        text.setText(tabBean.getName());

        // machine TAB 使用大图标，不显示文字
        if ("machine".equals(tabBean.getFrom())) {
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            params.height = params.width = DimenUtils.dpToPx(49.0F);
            icon.setLayoutParams(params);
            text.setVisibility(View.GONE);
        }
        presenter.bindTabIcon(tabBean, icon);
        return v;
    }

    /**
     * Returns the fragment already tagged for this index. Otherwise it creates one from the bean's
     * fragment class, passes the bean and its name as arguments, attaches that tab's badge and
     * adds it under tag "tab_" + index.
     */
    private LazyMvpFragment getOrCreateTabFragment(int tabIndex) {
        LazyMvpFragment fragment = findTabFragment(tabIndex);
        BottomTabBean tabBean = tabs.get(tabIndex);
        if (fragment == null && tabBean != null) {
            try {
                fragment = (LazyMvpFragment) tabBean.getFragmentClass().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bundle arg = new Bundle();
            arg.putString("name", tabBean.getName());
            arg.putParcelable("channels_bean", tabBean);
            arg.putBoolean("in_channel", false);
            fragment.setArguments(arg);

            fragment.setBadgeView(badgeViews.get(tabIndex));

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, fragment, "tab_" + tabIndex);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Committed immediately so a findTabFragment call later in the same pass can find it;
            // allowing state loss lets this run even after the state has been saved.
            transaction.commitNowAllowingStateLoss();
        }
        return fragment;
    }

    private void reportTabSwitch(String f, String t) {
        // Time spent on the previous tab: a switch at 65000 after a visit that began at 5000
        // reports 60000 ms.
        long d = System.currentTimeMillis() - tabSwitchTime;
        // Each switch sends two events: one with the from and to names, and one that also carries
        // the duration d.
        ReportUtil.report(310001, "f", f, "t", t);
        ReportUtil.report(310002, "f", f, "t", t, "d", d);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            BottomTabBean bean = tabs.get(i);
            View v = createTabView(tabLayout, bean, i);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(v);
            tabLayout.addTab(tab);

            if ("machine".equals(bean.getFrom())) {
                // Returning true consumes the touch, so the machine tab cannot be selected while
                // ensureLoggedIn is false; returning false lets the tab handle the touch normally.
                v.setOnTouchListener((view, event) -> {
                    if (!UserSession.getInstance().ensureLoggedIn()) {
                        return true;
                    }
                    return false;
                });
            }

            // One badge per tab, added in tab order so that badgeViews.get(i) belongs to tab i.
            BadgeView badgeView = new BadgeView(this);
            badgeView.setTargetView(v);
            badgeView.setBadgeGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeView.setMargins(15, 2, 0, 0);
            badgeViews.add(badgeView);
        }
    }

    private LazyMvpFragment findTabFragment(int tabIndex) {
        // Index 2 looks up "tab_2"; the result is null if that tab has never been shown.
        String fragmentTag = "tab_" + tabIndex;
        return (LazyMvpFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }

    /**
     * 刷新指定位置的tab
     */
    private void onTabSelected(int tabIndex) {
        LazyMvpFragment fragment = findTabFragment(tabIndex);
        LazyPresenter p = (LazyPresenter) fragment.getPresenter();
        p.refresh();
    }

    /**
     * Builds one transaction that shows the chosen fragment, hides every other added fragment, and
     * marks only the chosen one active. If the chosen fragment does not exist yet,
     * getOrCreateTabFragment creates and commits it separately, already visible.
     */
    private void showTab(int tabIndex) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            LazyMvpFragment fragment = findTabFragment(i);
            if (tabIndex == i) {
                if (fragment == null) {
                    fragment = getOrCreateTabFragment(i);
                } else {
                    transaction.show(fragment);
                }
                if (fragment != null) {
                    fragment.setActive(true);
                }
            } else {
                if (fragment != null) {
                    // Only fragments that are added and visible get a hide call, but every other
                    // fragment is still marked inactive.
                    if (fragment.isAdded() && !fragment.isHidden()) {
                        transaction.hide(fragment);
                    }
                    fragment.setActive(false);
                }
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

}
