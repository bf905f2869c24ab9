/*
 * Contract a ChannelTabFragment pulls from its owner. It covers the channels, tab styling, feed
 * data sources bound in order to feed pages, and hooks called with a channel index to shape the
 * empty views, dividers and recycler views of feed pages.
 */
package app.channel.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.divider.DividerDecoration;
import app.feed.data.FeedDataSource;

import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;

import java.util.List;

public interface ChannelTabHost {
    List<FeedDataSource> buildFeeds(List<ChannelBean> bean);

    void attachFragment(ChannelTabFragment tabFragment, ChannelTabPresenterImpl presenter);

    /**
     * The fragment ignores the returned view, so changes must be made to emptyView itself.
     */
    View createEmptyView(int index, View emptyView, ImageView icon, TextView textView);

    /**
     * Called for each pair of neighbouring feed rows to produce the divider style drawn between
     * them.
     */
    DividerDecoration.DividerStyle createDividerStyle(int channelPos, FeedPresenter prev, FeedPresenter next);

    ChannelTabFragment.TabConfig configureTabs(ChannelTabFragment.TabConfig config);

    List<ChannelBean> getChannels();

    void setRecyclerView(int channelPosition, RecyclerView recyclerView);
}
