/*
 * Keeps the channel list, the page fragments the view adds while loading, and the index of the
 * active page, with -1 meaning none. selectTab and deselectTab switch a page's active state and
 * tell every registered listener, so the host's timing and statistics follow pager moves.
 * bindFeeds hands feed data sources to feed pages in order.
 */
package app.channel.tabs;

import app.base.BasePresenter;
import app.base.lazy.LazyView;
import app.feed.data.FeedDataSource;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;

import java.util.ArrayList;
import java.util.List;

public class ChannelTabPresenterImpl extends BasePresenter<ChannelTabView> implements ChannelTabPresenter {

    private List<ChannelBean> channels;
    private List<LazyView> fragments;
    private List<TabActiveListener> activeListeners;
    private int currentIndex = -1;

    public ChannelTabPresenterImpl(String parentName, List<ChannelBean> channels) {
        this.activeListeners = new ArrayList<>();
        this.fragments = new ArrayList<>();
        this.channels = channels;
    }

    private boolean isValidIndex(int index) {
        return index >= 0 && index < fragments.size();
    }

    public LazyView findFragmentByName(String name) {
        // Pages are matched by the channel name stored in their arguments, so skipped channels
        // do not shift the lookup. Returns null when no page has the name; a null name throws.
        for (LazyView fragment : fragments) {
            if (name.equals(((Fragment) fragment).getArguments().getString("channels_name"))) {
                return fragment;
            }
        }
        return null;
    }

    public void selectTab(int index) {
        // Out-of-range indices are ignored. The previous page is not deactivated here; the pager's
        // drag and settle states do that first.
        if (isValidIndex(index)) {
            currentIndex = index;
            fragments.get(index).setActive(true);
            for (TabActiveListener listener : activeListeners) {
                listener.onTabActiveChanged(index, true);
            }
        }
    }

    public void addActiveListener(TabActiveListener listener) {
        activeListeners.add(listener);
    }

    public void addTabListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        // Needs the view attached.
        mView.addTabListener(onTabSelectedListener);
    }

    public List<ChannelBean> getChannels() {
        return channels;
    }

    public void deselectTab() {
        if (isValidIndex(currentIndex)) {
            fragments.get(currentIndex).setActive(false);
            for (TabActiveListener listener : activeListeners) {
                listener.onTabActiveChanged(currentIndex, false);
            }
            // The index is cleared afterwards, so a second call does nothing and listeners hear
            // each deactivation once.
            currentIndex = -1;
        }
    }

    public List<LazyView> getFragments() {
        return fragments;
    }

    @Override
    public void destroy() {

    }

    /**
     * Takes a channel index, not a page index.
     */
    public ChannelBean getChannel(int index) {
        return channels.get(index);
    }

    public void refreshFragment(int index) {
        if (isValidIndex(index) && fragments.get(index) != null) {
            fragments.get(index).refresh();
        }
    }

    // 每个feed依次绑定到下一个信息流fragment
    public void bindFeeds(List<FeedDataSource> feeds) {
        // Walks the fragments with a cursor, giving each feed to the next FeedsFragment and
        // skipping other fragments. With fragments Feeds, Other, Feeds and feeds a and b, a goes
        // to page 0, the cursor moves to 1 and passes Other, and b goes to page 2. Feeds beyond
        // the last feed page are dropped.
        if (feeds == null || feeds.size() <= 0) return;
        int start = 0;
        for (int i = 0; i < feeds.size(); i++) {
            int next = start;
            for (; start < fragments.size(); start++) {
                next++;
                LazyView fragment = fragments.get(start);
                if (fragment instanceof FeedsFragment) {
                    ((FeedsFragment) fragment).setLoadState(feeds.get(i));
                    break;
                }
            }
            start = next;
        }
    }

    @Override
    public void refresh() {
        // Refreshes only while a page is active.
        if (currentIndex != -1) {
            refreshFragment(currentIndex);
        }
    }

    @Override
    public void setActive(boolean active) {
        if (active) {
            // Becoming active selects the page the pager currently shows.
            selectTab(getView().getCurrentTabIndex());
        } else {
            deselectTab();
        }
    }

    public interface TabActiveListener {
        void onTabActiveChanged(int position, boolean active);
    }

}
