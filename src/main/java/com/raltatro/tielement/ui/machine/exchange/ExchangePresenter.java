/*
 * Runs the exchange page's channel tabs over the side channels. configureTabs sets a 30dp tab
 * strip with no indicator and a custom tab layout, then hands the config to the base class.
 * buildFeeds creates one reverse-detail loader per channel, numbered from 1. After the tab
 * fragment is attached, attachFragment keeps every page alive and makes each list active with
 * load-more turned off.
 */
package com.raltatro.tielement.ui.machine.exchange;

import app.base.lazy.LazyView;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.channel.tabs.BaseChannelPage;
import app.channel.tabs.ChannelTabFragment;
import app.channel.tabs.ChannelTabPresenterImpl;
import app.feed.data.FeedDataSource;
import app.ui.divider.DividerDecoration;

import com.raltatro.tielement.R;
import com.raltatro.tielement.channel.ChannelSourceImpl;
import com.raltatro.tielement.feed2.MachineDetailsReverseFeedLoader;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.commonlibrary.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangePresenter extends BaseChannelPage<LazyView> implements ExchangePresenterApi {

    /**
     * Read once at construction. Its size sets both the loader count and the offscreen page limit.
     */
    private final List<ChannelBean> channels = new ChannelSourceImpl().getSideChannels();

    public ExchangePresenter(String name) {
        super(name);
    }

    @Override
    public ChannelTabFragment.TabConfig configureTabs(ChannelTabFragment.TabConfig config) {
        config.setTabHeight(DimenUtils.dpToPx(30.0F));
        config.setIndicatorVisible(false);

        // Position 0 gets the first label and the left background. Every other position, not just
        // 1, gets the second label and the right background.
        config.setCustomTabLayout(R.layout.feed_head_mine_exchange, new ChannelTabFragment.TabConfig.TabItemDecorator() {
            @Override
            public void decorate(View view, ChannelBean channel, int index, int position) {
                int resId;
                if (position == 0) {
                    if(view instanceof TextView) {
                        TextView textView = (TextView)view;
                        textView.setText(R.string.tab_add_speed_ore);
                        // Bold marks the selected tab and normal weight the others. This is set
                        // whenever the decorator runs.
                        textView.setTypeface(view.isSelected()?Typeface.defaultFromStyle(Typeface.BOLD):Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    resId = R.drawable.tab_mine_exchange_left_selector;
                } else {
                    if(view instanceof TextView) {
                        TextView textView = (TextView)view;
                        textView.setText(R.string.tab_dividend_ore);
                        textView.setTypeface(view.isSelected()?Typeface.defaultFromStyle(Typeface.BOLD):Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    resId = R.drawable.tab_mine_exchange_right_selector;
                }
                view.setBackgroundResource(resId);
            }
        });

        // The custom settings are placed on the config before it is handed to the base class, and
        // the same object is returned.
        super.configureTabs(config);

        return config;
    }

    @Override
    public DividerDecoration.DividerStyle createDividerStyle(int position, FeedPresenter prev, FeedPresenter next) {
        DividerDecoration.DividerStyle divider = new DividerDecoration.DividerStyle();
        divider.top = DimenUtils.dpToPx(8.0F);
        return divider;
    }

    @Override
    public List<FeedDataSource> buildFeeds(List<ChannelBean> list) {
        List<FeedDataSource> dataSource = new ArrayList<>();
        // Loaders are numbered from 1, not 0: two side channels give loaders 1 and 2.
        for (int i = 0; i < this.channels.size(); i++) {
            dataSource.add(new MachineDetailsReverseFeedLoader(i+1));
        }
        return dataSource;
    }

    @Override
    public void attachFragment(ChannelTabFragment fragment, ChannelTabPresenterImpl tabPresenter) {
        super.attachFragment(fragment, tabPresenter);

        fragment.getViewPager().setOffscreenPageLimit(this.channels.size());

        ChannelTabPresenterImpl presenter = this.getTabFragment().getPresenter();
        // Pages are set up only when the tab presenter exists and has at least one fragment.
        // Otherwise nothing is changed.
        if(presenter != null && presenter.getFragments() != null && presenter.getFragments().size() > 0) {
            List<FeedsFragment> fragList = (List) presenter.getFragments();
            for (FeedsFragment feedsFragment : fragList) {
                feedsFragment.setLoadMoreEnable(false);
                feedsFragment.setActive(true);
            }
        }
    }

    @Override
    public List<ChannelBean> getChannels() {
        return this.channels;
    }
}
