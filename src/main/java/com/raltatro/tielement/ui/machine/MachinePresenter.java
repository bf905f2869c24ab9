/*
 * Drives the dividend machine page. It builds one feed loader per bottom channel and sets up every
 * list page once the tab fragment is attached. It also hooks the dividend list so that its refresh
 * count shows as a tab badge. Each time the page becomes active it fetches notices and the reward
 * total and pushes them to MachineView. Event code 2 refreshes the tabs and the dividend list, and
 * destroy cancels the exchange API's pending work.
 */
package com.raltatro.tielement.ui.machine;

import app.channel.tabs.BaseChannelPage;
import app.channel.tabs.ChannelTabFragment;
import app.channel.tabs.ChannelTabPresenterImpl;
import app.feed.data.FeedDataSource;
import app.ui.divider.DividerDecoration;

import com.raltatro.tielement.labels.DividendMachineLabels;
import com.raltatro.tielement.channel.ChannelSourceImpl;
import com.raltatro.tielement.api.exchange.ExchangeApi;
import com.raltatro.tielement.api.exchange.ExchangeApiImpl;
import com.raltatro.tielement.feed2.MachineDetailsTypeTwoFeedLoader;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class MachinePresenter extends BaseChannelPage<MachineView> implements MachinePresenterApi {

    /**
     * Serves the notice fetch in setActive and is cancelled in destroy.
     */
    private ExchangeApi repository = new ExchangeApiImpl();

    /**
     * Read once when the presenter is built. Its size sets both the number of loaders and the
     * pager's offscreen limit.
     */
    private final List<ChannelBean> channels = new ChannelSourceImpl().getBottomChannels();

    public MachinePresenter(String name) {
        super(name);
    }

    @Override
    public DividerDecoration.DividerStyle createDividerStyle(int position, FeedPresenter prev, FeedPresenter next) {
        DividerDecoration.DividerStyle divider = new DividerDecoration.DividerStyle();
        // Every item gets the same 8dp top gap, whatever its position or neighbours.
        divider.top = DimenUtils.dpToPx(8.0F);
        return divider;
    }

    @Override
    public List<FeedDataSource> buildFeeds(List<ChannelBean> list) {
        List<FeedDataSource> dataSource = new ArrayList<>();
        for (int i = 0; i < this.channels.size(); i++) {
            dataSource.add(new MachineDetailsTypeTwoFeedLoader(i));
        }
        return dataSource;
    }

    @Override
    public void attachFragment(ChannelTabFragment fragment, ChannelTabPresenterImpl tabPresenter) {
        super.attachFragment(fragment, tabPresenter);

        // A limit equal to the channel count keeps every page alive while swiping.
        fragment.getViewPager().setOffscreenPageLimit(this.channels.size());

        ChannelTabPresenterImpl presenter = this.getTabFragment().getPresenter();
        // Every page fragment is treated as a FeedsFragment, turning off load-more, marking it
        // active and padding its empty view 60dp down.
        List<FeedsFragment> fragList = (List)presenter.getFragments();
        for(FeedsFragment feedsFragment : fragList) {
            feedsFragment.setLoadMoreEnable(false);
            feedsFragment.setActive(true);
            feedsFragment.setEmptyPaddingTop(DimenUtils.dpToPx(60.0F));
        }

        FeedsFragment fragment1 = (FeedsFragment) presenter.findFragmentByName(DividendMachineLabels.dividendDividing);
        // The listener is added in the view-created callback because the list presenter is passed
        // in only at that point.
        fragment1.addViewCreatedCallback((feedsFragment, listPresenter, view, bundle) -> {
            listPresenter.addListener(new DividendFeedLoadListener(this));
        });
    }

    public void handleEvent(Event event) {
        // A null event is ignored, as is any code other than 2.
        if (event == null) {
            return;
        }
        switch (event.getCode()) {
            case 2:
                getTabFragment().refresh();
                // The dividend page is looked up through the tab presenter, so it is refreshed
                // only when that presenter exists.
                if(getTabFragment().getPresenter() != null) {
                    getTabFragment().getPresenter().findFragmentByName(DividendMachineLabels.dividendDividing).refresh();
                }
                break;
        }
    }

    @Override
    public List<ChannelBean> getChannels() {
        return this.channels;
    }

    public void openHelp() {
        AppRouter.openWebUrl("https://app.example/help/ore-machine");
    }

    /**
     * The base page is torn down first, then any request still pending on the repository is
     * cancelled.
     */
    @Override
    public void destroy() {
        super.destroy();
        this.repository.cancel();
    }

    public void openRecordPage() {
        AppRouter.openDividendRecord();
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);

        // Notices are fetched only when the page becomes active. Deactivation triggers no request.
        if(active) {
            this.repository.getNotice((success, bean, response, error) -> {
               // A failed call or a null bean leaves the marquee and the total as they were.
               if(success && bean != null) {
                   getView().showBonusNotices(bean.getBonusNoticeList());
                   // The amount is turned into a string by concatenation, so 12.5 is shown as
                   // "12.5".
                   getView().showRewardTotal("" + bean.getSuperBonusAmount());
               }
            });
        }
    }
}
