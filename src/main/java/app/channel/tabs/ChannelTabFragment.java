/*
 * Shows a row of channel tabs linked to a pager of per-channel pages, with tab styling and
 * per-page hooks supplied by a ChannelTabHost. initView runs a fixed order. It binds views, builds
 * one fragment per channel and hands feed sources to the presenter, then attaches an adapter over
 * the presenter's fragment list so the tab layout gets one tab per page. It then styles the tabs
 * from a TabConfig and maps pager scroll states to presenter select and deselect calls. Channels
 * whose fragment cannot be built are skipped, so page and channel indices can differ, and
 * channelAt maps a page to its channel through the tab_index argument each fragment carries.
 */
package app.channel.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.fragment.LazyMvpFragment;
import app.base.lazy.LazyView;
import app.res.R;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.bean.channel.ImageConfig;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.baselibrary.widget.BadgeView;
import com.qualerix.baselibrary.widget.ScrollViewPage;
import com.qualerix.baselibrary.widget.ShapeIndicatorView;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道Tab页，ViewPager 与 TabLayout 联动
 */
public class ChannelTabFragment extends LazyMvpFragment<ChannelTabPresenterImpl> implements ChannelTabView {

    /**
     * Horizontal padding in pixels for tab views, 10 dp converted; only applied when tabs are not
     * fixed.
     */
    private int tabPadding = DimenUtils.dpToPx(10.0F);
    private TabLayout tabLayout;
    private View tabsRoot;

    private ScrollViewPage viewPager;
    private PagerAdapter pagerAdapter;
    private ShapeIndicatorView tabIndicator;
    private View tabDivider;
    private TabEventListener tabListener;
    private TabViewBinder tabViewBinder;

    /**
     * Channel list handed to the presenter; taken from the host or restored from saved state.
     */
    private List<ChannelBean> channels;
    private String tabName;
    private ChannelTabHost tabHost;

    /**
     * Inflates the default tab view. The title color follows the selected state, the icon is only
     * touched when the channel has a non-empty image URL, and the red dot and numeric badge follow
     * the channel's flags.
     */
    private View createTabItemView(final ChannelBean channel, TabConfig config, int position, boolean isFixed) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_channel_tab, config.tabLayout, false);
        TextView tvTab = v.findViewById(R.id.text);
        ImageView icon = v.findViewById(R.id.tab_icon);
        LinearLayout layoutTab = v.findViewById(R.id.layout_tab);
        // Fixed tabs (four or fewer) keep the layout's own padding; scrollable ones get the 10 dp
        // sides and no bottom padding.
        if (!isFixed) {
            layoutTab.setPadding(tabPadding, layoutTab.getPaddingTop(), tabPadding, 0);
        }
        tvTab.setText(channel.getName());
        // The first matching state set wins, so selected tabs use the selected color and the empty
        // set catches every other state.
        tvTab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{config.tabSelectedTextColor, config.tabTextColor}));
        tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.tabTextSize);
        ImageConfig image = channel.getImageConfig();
        if (image != null && !TextUtils.isEmpty(image.getImage())) {
            icon.setVisibility(image.isShow() ? View.VISIBLE : View.GONE);
            ImageLoader.loadUrl(icon.getContext(), image.getImage(), icon);
        }
        v.findViewById(R.id.red_dot).setVisibility(channel.isShowRedDot() ? View.VISIBLE : View.GONE);
        updateRedDot(v, channel.getRedDotNum());
        return v;
    }

    /**
     * 信息流中绑定feed
     */
    private void bindFeedItem(final int position, LazyView fragment) {
        // Only feed fragments get divider, recycler and empty view hooks; other fragment types
        // are left as built.
        if (!(fragment instanceof FeedsFragment)) return;
        FeedsFragment feedsFragment = (FeedsFragment) fragment;
        // Position here is the channel index passed by loadFragments, which can be larger than the
        // page index when earlier channels were skipped.
        feedsFragment.setSectionProvider((prev, next) -> {
            return tabHost.createDividerStyle(position, prev, next);
        });
        feedsFragment.setRecyclerConfigurator(recyclerView -> {
            tabHost.setRecyclerView(position, recyclerView);
        });
        // The host's return value is dropped and the passed view is returned, so the host must
        // change emptyView in place.
        feedsFragment.setEmptyViewFactory((emptyView, icon, text) -> {
            tabHost.createEmptyView(position, emptyView, icon, text);
            return emptyView;
        });
    }


    private void updateRedDot(View tabView, int num) {
        BadgeView badgeView = tabView.findViewById(R.id.tv_red_dot);
        // The badge shows only for a positive count; zero or a negative count hides it, and the
        // title margin is recomputed either way.
        if (num > 0) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setBadgeCount(num);
        } else {
            badgeView.setVisibility(View.GONE);
        }
        adjustTitleMargin(tabView);
    }

    /**
     * Fills the tabs that setupWithViewPager already created, one per page, so this must run after
     * setupViewPager. Four or fewer tabs are treated as fixed for padding.
     */
    private void setupTabs(TabConfig config) {
        int count = tabLayout.getTabCount();
        boolean isFixed = count <= 4;
        for (int i = 0; i < count; i++) {
            final int index = i;
            ChannelBean bean = channelAt(index);
            // The channel is resolved through the page's fragment, so skipped channels do not
            // shift tabs.
            if (bean == null) continue;
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            // A non-zero customLayoutRes inflates that layout instead of the default one, and only
            // the decorator, if given, fills it with channel data.
            View stubTabView = config.customLayoutRes == 0
                    ? createTabItemView(bean, config, index, isFixed)
                    : LayoutInflater.from(getActivity()).inflate(config.customLayoutRes, config.tabLayout, false);
            if (config.customLayoutRes != 0) {
                if (config.tabItemDecorator != null) {
                    // 自定义UI
                    config.tabItemDecorator.decorate(stubTabView, bean, count, index);
                }
            }
            if (tab != null) {
                tab.setCustomView(stubTabView);
            }
            // A tab view binder, when set, takes over the click entirely; without one the click
            // selects the tab.
            stubTabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ChannelTabFragment.this.tabViewBinder != null) {
                        ChannelTabFragment.this.tabViewBinder.bindTabView(index, tab, v);
                    } else {
                        tab.select();
                    }
                }
            });
        }
    }

    /**
     * 设置tab文字是否加粗
     */
    private void setTabBold(TabLayout.Tab tab, boolean isBold) {
        // Returns quietly when there is no tab, no custom view, or no view with the text id, since
        // a custom layout may lack it.
        if (tab == null) {
            return;
        }
        View tabView = tab.getCustomView();
        if (tabView == null) {
            return;
        }
        TextView tabTv = tabView.findViewById(R.id.text);
        if (tabTv == null) {
            return;
        }
        final Paint tabPaint = tabTv.getPaint();
        // Fake bold thickens strokes through the text paint without swapping the typeface.
        tabPaint.setFakeBoldText(isBold);
    }

    private void loadFragments() {
        // Builds one page per channel from the channel's no-argument fragment class. A missing
        // class or a failed instantiation skips the channel, so the fragment list can be shorter
        // than the channel list.
        List<ChannelBean> channels = presenter.getChannels();
        for (int i = 0; i < channels.size(); i++) {
            ChannelBean c = channels.get(i);
            Fragment f = null;
            if (c.getFragment() != null) {
                Class<?> fragmentClass = c.getFragment();
                try {
                    f = (Fragment) fragmentClass.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (f != null) {
                Bundle b = new Bundle();
                // tab_index records the channel index, which channelAt later uses to map a page
                // back to its channel.
                b.putInt("tab_index", i);
                b.putString("channels_name", c.getName());
                b.putParcelable("channels_bean", c);
                b.putBoolean("in_channel", true);
                f.setArguments(b);
                // 绑定信息流
                LazyView fragment = (LazyView) f;
                bindFeedItem(i, fragment);
                presenter.getFragments().add(fragment);
            }
        }
        // The host receives the full channel list, including skipped channels, and the presenter
        // binds the result to feed pages in order.
        presenter.bindFeeds(tabHost.buildFeeds(channels));
    }

    private void setupListeners() {
        // Scroll states drive page activity. Idle activates the current page, dragging deactivates
        // the old one, and settling deactivates only when no drag preceded it, as after a tab tap.
        // For example, tapping tab 2 while on tab 0 settles, which deactivates page 0, then goes
        // idle and activates page 2.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private boolean dragged = false;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        presenter.selectTab(viewPager.getCurrentItem());
                        dragged = false;
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        presenter.deselectTab();
                        dragged = true;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        if (!dragged) {
                            presenter.deselectTab();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab refreshes its page before the outside listener hears of it.
                presenter.refreshFragment(tab.getPosition());
                if (tabListener != null) {
                    tabListener.onTabReselected(tab.getPosition());
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager, whose scroll states then handle activation.
                viewPager.setCurrentItem(tab.getPosition());
                if (tabListener != null) {
                    tabListener.onTabSelected(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tabListener != null) {
                    tabListener.onTabUnselected(tab.getPosition());
                }
            }
        });
    }

    private void adjustTitleMargin(View tabView) {
        // While the badge is visible, the title's left margin equals the badge's layout width,
        // otherwise zero; the title must sit in a LinearLayout for the cast below.
        TextView tvRedDot = tabView.findViewById(R.id.tv_red_dot);
        TextView tvTitle = tabView.findViewById(R.id.text);

        ViewGroup.LayoutParams params = tvRedDot.getLayoutParams();
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
        titleParams.leftMargin = tvRedDot.getVisibility() != View.GONE ? params.width : 0;
        tvTitle.setLayoutParams(titleParams);
    }

    private void setupTabLayout() {
        // The host may change the defaults, and the config it returns is the one applied.
        TabConfig config = tabHost.configureTabs(new TabConfig(getContext(), tabLayout));

        tabLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) config.tabHeight));
        tabLayout.setTabGravity(config.tabGravity);
        // The mode depends on the channel count: up to four channels fill the width, and more
        // scroll.
        if (presenter.getChannels().size() <= 4) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        setSlidingEnabled(config.slidingEnabled);
        tabsRoot.setBackgroundResource(config.tabsBackgroundRes);
        tabIndicator.setVisibility(config.indicatorVisible ? View.VISIBLE : View.GONE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabIndicator.getLayoutParams();
        params.bottomMargin = config.indicatorBottomMargin;
        params.height = config.indicatorHeight;
        tabIndicator.setLayoutParams(params);
        tabIndicator.setBgIndicator(config.indicatorBgRes);
        tabDivider.setVisibility(config.dividerVisible ? View.VISIBLE : View.GONE);
        tabDivider.setBackgroundColor(config.tabDividerColor);
        ViewGroup.LayoutParams layoutParams = tabDivider.getLayoutParams();
        layoutParams.height = config.tabDividerHeight;
        tabDivider.setLayoutParams(layoutParams);

        tabLayout.setEnabled(false);

        // Tabs already exist here because setupViewPager ran first in initView.
        setupTabs(config);

        // This listener is added after the tabs were created, so the initial selection never
        // reaches it; the first tab is made bold explicitly below.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setTabBold(tab, true);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabBold(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabBold(tab, false);
            }
        });
        // 默认显示的频道Tab置为高亮
        setTabBold(tabLayout.getTabAt(0), true);
    }

    private void bindViews(View root) {
        viewPager = root.findViewById(R.id.viewpager);
        tabLayout = root.findViewById(R.id.tabs);
        tabsRoot = root.findViewById(R.id.tabs_root);
        viewPager = root.findViewById(R.id.viewpager);
        tabIndicator = root.findViewById(R.id.custom_indicator);
        tabDivider = root.findViewById(R.id.tab_divider);
    }

    private void setupViewPager() {
        // The adapter reads the presenter's fragment list live, so the page count equals the
        // number of built fragments, not channels.
        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return presenter.getFragments().size();
            }

            @Override
            public Fragment getItem(int position) {
                return (Fragment) presenter.getFragments().get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are looked up through the page's fragment, which stores its channel index.
                return channelAt(position).getName();
            }

        };
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, one per page, titled by
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabIndicator.setupWithTabLayout(tabLayout);
        tabIndicator.setupWithViewPager(viewPager);
    }

    /**
     * Maps a page index to its channel through the fragment's tab_index. With channels A, B and C
     * where B's fragment failed, the pages are A and C, and channelAt(1) reads tab_index 2 and
     * returns C.
     */
    ChannelBean channelAt(int position) {
        Fragment f = (Fragment) presenter.getFragments().get(position);
        return presenter.getChannel(f.getArguments().getInt("tab_index"));
    }

    public static ChannelTabFragment newInstance(String tabName) {
        ChannelTabFragment fragment = new ChannelTabFragment();
        Bundle bundle = new Bundle();
        // initView reads this name back from the arguments.
        bundle.putString("tab_name", tabName);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setTabHost(ChannelTabHost tabHost) {
        this.tabHost = tabHost;
    }

    @Override
    public void addTabListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        // Needs tabLayout, which is only bound once initView has run.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    public void setSlidingEnabled(boolean enabled) {
        // Before views are bound the call is ignored; setupTabLayout applies the configured value
        // later.
        if (viewPager != null) {
            viewPager.setSlidingEnable(enabled);
        }
    }

    public void setTabRedDot(int index, int num) {
        // Missing tabs and tabs without a custom view are ignored; the custom view must contain
        // the badge and title ids.
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            View tabView = tab.getCustomView();
            if (tabView != null) {
                updateRedDot(tabView, num);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_channels;
    }

    @NonNull
    @Override
    public ChannelTabPresenterImpl createPresenter() {
        // Uses the host's channels when a host is set, otherwise keeps any list restored in
        // onCreate. The name is passed as it stands, and the presenter does not keep it.
        if (tabHost != null) {
            channels = tabHost.getChannels();
        }
        return new ChannelTabPresenterImpl(tabName, channels);
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public ScrollViewPage getViewPager() {
        return viewPager;
    }

    @Override
    protected void initView(View root) {
        tabName = getArguments().getString("tab_name");
        bindViews(root);
        loadFragments();
        setupViewPager();
        setupTabLayout();
        setupListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Values are restored before the base onCreate runs, so anything it does sees them.
        if (savedInstanceState != null) {
            channels = savedInstanceState.getParcelableArrayList("channels");
            tabName = savedInstanceState.getString("tab_name");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab_name", tabName);
        if (channels != null) {
            // The saved list must be an ArrayList, or this cast throws.
            outState.putParcelableArrayList("channels", (ArrayList<ChannelBean>) channels);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be set by now. It registers its listeners on the presenter, and the
        // current page is then activated.
        tabHost.attachFragment(this, getPresenter());
        setActive(true);
    }

    @Override
    public int getCurrentTabIndex() {
        // Page index, used by the presenter when the fragment becomes active.
        return viewPager.getCurrentItem();
    }

    /**
     * Tab styling defaults read from resources in the constructor. The host changes them through
     * the chained setters, and the fragment reads the fields directly.
     */
    public static class TabConfig {
        private int indicatorBottomMargin;
        private boolean slidingEnabled;
        private int tabTextColor;
        private int tabSelectedTextColor;
        private float tabHeight;
        private float tabTextSize;
        private int indicatorHeight;
        private int tabDividerHeight;
        private int tabsBackgroundRes;
        private int tabGravity;
        private int indicatorBgRes;
        private int tabDividerColor;
        /**
         * The indicator is shown and the divider hidden unless changed.
         */
        private boolean indicatorVisible = true;
        private boolean dividerVisible = false;
        /**
         * Zero selects the default tab layout built by createTabItemView.
         */
        private int customLayoutRes;
        private TabLayout tabLayout;
        private TabItemDecorator tabItemDecorator;

        public TabConfig(Context context, TabLayout tabLayout) {
            this.tabLayout = tabLayout;
            this.tabTextColor = ContextCompat.getColor(context, R.color.tab_text_color);
            this.tabSelectedTextColor = ContextCompat.getColor(context, R.color.tab_text_sel_color);
            this.tabDividerColor = ContextCompat.getColor(context, R.color.tab_divider_color);
            this.tabsBackgroundRes = R.color.transparent;
            this.tabDividerHeight = context.getResources().getDimensionPixelOffset(R.dimen.tab_divider_height);
            // Text size is in sp, matching the unit used when the tab title is styled.
            this.tabTextSize = 16f;
            this.tabHeight = context.getResources().getDimension(R.dimen.tab_height);
            this.tabGravity = TabLayout.GRAVITY_FILL;
            this.indicatorBottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.tab_indicator_bottom_margin);
            this.slidingEnabled = true;
            this.indicatorHeight = (int) context.getResources().getDimension(R.dimen.indicator_height);
            this.indicatorBgRes = R.drawable.bg_indicator;
        }

        public TabConfig setTabHeight(float tabHeight) {
            this.tabHeight = tabHeight;
            return this;
        }

        /**
         * A null decorator leaves the custom layout inflated but unfilled.
         */
        public TabConfig setCustomTabLayout(int customLayoutRes, TabItemDecorator tabItemDecorator) {
            this.customLayoutRes = customLayoutRes;
            this.tabItemDecorator = tabItemDecorator;
            return this;
        }

        public TabConfig setIndicatorVisible(boolean visible) {
            this.indicatorVisible = visible;
            return this;
        }

        public interface TabItemDecorator {
            /**
             * count is the total tab count and position is the tab's page index.
             */
            void decorate(View stubTabView, ChannelBean bean, int count, int position);
        }
    }

}
