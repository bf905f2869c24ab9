/*
 * Runs the machine page's tab pager, taking its channel list from the home channel source. Every
 * channel except the first gets a machine details loader, and its results push the base speed back
 * to the view. When the tab fragment attaches, all pages are kept alive, paging is disabled, and
 * the "my machine" feeds fragment gets a listener that updates a tab red dot. Events with code 2
 * refresh both the tab fragment and that feeds fragment.
 */
package com.raltatro.tielement.ui.machine.my;

import app.base.lazy.LazyView;
import app.channel.tabs.BaseChannelPage;
import app.channel.tabs.ChannelTabFragment;
import app.channel.tabs.ChannelTabPresenterImpl;
import app.feed.data.FeedDataSource;
import app.ui.divider.DividerDecoration;

import com.raltatro.tielement.bean.MachineDetailsBean;
import com.raltatro.tielement.feed2.BaseFeedLoader;
import com.raltatro.tielement.feed2.FeedSource;
import com.raltatro.tielement.feed2.MachineDetailsTypeZeroFeedLoader;
import com.raltatro.tielement.labels.MachineLabels;
import com.raltatro.tielement.channel.ChannelSourceImpl;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMachinePresenter2 extends BaseChannelPage<MyMachineView> implements MyMachineMarker {
    /**
     * Built once per presenter and shared by buildFeeds, the offscreen limit and getChannels, so
     * all three use the same page count.
     */
    private final List<ChannelBean> channels = new ChannelSourceImpl().getHomeChannels();

    public MyMachinePresenter2(String from) {
        super(from);
    }

    @Override
    public DividerDecoration.DividerStyle createDividerStyle(int position, FeedPresenter prev, FeedPresenter next) {
        DividerDecoration.DividerStyle dividerStyle = new DividerDecoration.DividerStyle();
        // Every item gets the same 8dp top gap; the position and the neighbours are not consulted.
        dividerStyle.top = DimenUtils.dpToPx(8.0F);
        return dividerStyle;
    }

    @Override
    public List<FeedDataSource> buildFeeds(List<ChannelBean> channels) {
        List<FeedDataSource> dataSources = new ArrayList<>();
        // the first channel gets no data source
        for (int i = 0; i < this.channels.size(); i++) {
            if (i != 0) {
                BaseFeedLoader feedModel = new MachineDetailsTypeZeroFeedLoader(i);
                // A null bean leaves the shown speed as it is; otherwise the numeric base speed is
                // turned into a string by concatenation and sent to the view.
                feedModel.setLoadListener((FeedSource.FeedDataListener<MachineDetailsBean>) (updateMode, bean) -> {
                    if (bean != null) {
                        getView().setBaseSpeed(bean.getBaseSpeed() + "");
                    }
                });
                dataSources.add(feedModel);
            }
        }
        return dataSources;
    }

    @Override
    public void attachFragment(ChannelTabFragment tabFragment, ChannelTabPresenterImpl presenter) {
        super.attachFragment(tabFragment, presenter);
        // A limit equal to the channel count keeps every page's fragment alive while swiping, so
        // their data and listeners stay in place.
        tabFragment.getViewPager().setOffscreenPageLimit(channels.size());

        // The parameter is replaced by the presenter held by getTabFragment().
        presenter = getTabFragment().getPresenter();
        for (LazyView lz : presenter.getFragments()) {
            if (lz instanceof FeedsFragment) {
                ((FeedsFragment) lz).setLoadMoreEnable(false);
                ((FeedsFragment) lz).setActive(true);
            }
        }

        FeedsFragment fragment = (FeedsFragment) presenter.findFragmentByName(MachineLabels.machineMy);
        // The listener is added in the view-created callback, which supplies the fragment's feed
        // presenter. The cast expects the fragment found under MachineLabels.machineMy to be a
        // FeedsFragment.
        fragment.addViewCreatedCallback((feedsFragment, feedPresenter, view, savedInstanceState) -> feedPresenter.addListener(new MyMachineFeedListener(MyMachinePresenter2.this)));
    }

    public void handleEvent(Event event) {
        if (event == null) {
            return;
        }

        switch (event.getCode()) {
            case 2: {
                // The tab fragment is refreshed first, then the named feed fragment; the second
                // step is skipped while the tab fragment has no presenter.
                getTabFragment().refresh();
                if (getTabFragment().getPresenter() != null) {
                    getTabFragment().getPresenter().findFragmentByName(MachineLabels.machineMy).refresh();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public List<ChannelBean> getChannels() {
        return channels;
    }

    public void openBaseSpeedHelp() {
        // Opens a fixed help page through the app router.
        AppRouter.openWebUrl("https://app.example/help/basic-speed");
    }
}
