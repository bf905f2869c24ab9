/*
 * Hosts a feed list: a RecyclerView fed by FeedsAdapter inside a SmartRefreshLayout, driven by a
 * FeedListPresenter. Pull-to-refresh and load-more gestures go to presenter.refreshData and
 * presenter.loadMore, and the presenter pushes results back through the FeedsView methods (append,
 * prepend, replace, empty state, finish calls). Attach and detach callbacks from the RecyclerView
 * activate and deactivate each feed's presenter, and scroll state changes are passed on as scroll
 * start and end. The optional section provider, recycler configurator and empty-view factory must
 * be set before the view is built, since they are read while it is being set up.
 */
package com.qualerix.baselibrary.feed.ui.feeds;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.LazyMvpFragment;
import app.feed.data.FeedDataSource;
import app.ui.divider.DividerDecoration;
import app.res.strings.ResourceNames;
import app.res.strings.StringResIds;
import app.res.strings.ViewIds;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.raltatro.tielement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Feeds view.
 *
 */
public class FeedsFragment extends LazyMvpFragment<FeedListPresenter> implements FeedsView,
        RecyclerView.OnChildAttachStateChangeListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Created in initView; runs the delayed hide of the top message.
     */
    private Handler handler;
    /**
     * Created by showTopMessage once per view and reused, so removeCallbacks can cancel the pending hide.
     */
    private Runnable hideTopMessageTask;   //隐藏顶部消息
    private View rootView;
    private FeedsFragment.SectionProvider sectionProvider;
    private FeedsFragment.RecyclerConfigurator recyclerConfigurator;
    private FeedsFragment.EmptyViewFactory emptyViewFactory;

    private int emptyBackgroundColor;
    private int emptyPaddingTop;

    /**
     * Only stored and handed back through getLoadState for the presenter.
     */
    private FeedDataSource loadState;     //FeedsFragment stateMode
    /**
     * True from a drag or settle until the list goes idle; read by isScrolling.
     */
    private boolean scrolling;

    /**
     * Each callback runs on every onViewCreated, in the order it was added.
     */
    private List<FeedsFragment.ViewCreatedCallback> viewCreatedCallbacks = new ArrayList<>();   //持有CreateView回调接口

    /**
     * Mirrors the footers added to the adapter so getFooterCount can count them.
     */
    private List<View> footerViews = new ArrayList<>();
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    /**
     * Built with null data, which the base adapter takes as an empty list.
     */
    private FeedsAdapter adapter = new FeedsAdapter(null);
    private View emptyView;          //设置空界面的View
    /**
     * When false, showEmptyState clears the adapter's empty view instead of showing one.
     */
    private boolean emptyViewEnabled = true;
    private boolean loadMoreEnabled = true;  //开启加载更多
    private boolean refreshEnabled = true;   //开启滑动刷新
    /**
     * Passed to createEmptyView on each empty-state build.
     */
    private FeedDataSource.PlaceholderType emptyStateType = FeedDataSource.PlaceholderType.CONTENT;
    private int emptyTextResId = 0;
    private View.OnClickListener emptyRetryListener;
    private FeedsFragment.ScrollToTopListener scrollToTopListener;
    /**
     * Reported through isLoadMoreAllowed; changed only by setLoadMoreEnable.
     */
    private boolean loadMoreAllowed = true;


    public interface ViewCreatedCallback {
        void onViewCreated(FeedsFragment feedsFragment, FeedListPresenter presenter, View view, @Nullable Bundle savedInstanceState);
    }

    public interface ScrollToTopListener {
        void onScrollToTop();
    }

    public interface SectionProvider {
        DividerDecoration.DividerStyle getSection(FeedPresenter prev, FeedPresenter next);
    }

    public interface RecyclerConfigurator {
        void configure(RecyclerView rv);
    }

    public interface EmptyViewFactory {
        View createView(View contentView, ImageView iconView, TextView hintView);
    }

    /**
     * Create a new instance of FeedsFragment
     */
    public static FeedsFragment newInstance() {
        return new FeedsFragment();
    }

    /**
     * Builds the empty-state view. An icon tap runs emptyRetryListener if set, otherwise
     * refresh(refreshEnabled). A non-zero emptyTextResId overrides the default error or
     * no-content text.
     */
    private View createEmptyView(FeedDataSource.UpdateMode um, FeedDataSource.PlaceholderType type) {
        // Inflated against rootView for layout params but not attached; the adapter attaches it as
        // its empty view.
        View emptyViewWrapper = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_network, (ViewGroup) rootView, false);
        View emptyRoot = emptyViewWrapper.findViewById(ViewIds.empty_root);
        if (emptyBackgroundColor != 0) {
            emptyRoot.setBackgroundColor(emptyBackgroundColor);
        }
        ImageView icon = (ImageView) emptyViewWrapper.findViewById(ViewIds.img);
        TextView title = (TextView) emptyViewWrapper.findViewById(ViewIds.title);
        if (emptyPaddingTop != 0) {
            emptyRoot.setPadding(0, emptyPaddingTop, 0, 0);
        }

        // Read when tapped, so a retry listener or refresh flag set later still applies.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emptyRetryListener != null) {
                    emptyRetryListener.onClick(v);
                } else {
                    refresh(refreshEnabled);
                }
            }
        });

        int titleResId;
        // ERROR shows the no-network icon and text; any other mode shows the no-content pair.
        if (um == FeedDataSource.UpdateMode.ERROR) {
            icon.setBackgroundResource(ResourceNames.no_network);
            titleResId = StringResIds.feeds_no_network_text;
        } else {
            icon.setBackgroundResource(ResourceNames.no_content);
            titleResId = StringResIds.feeds_no_content_text;
        }
        title.setText(titleResId);
        if (emptyTextResId != 0) {
            title.setText(emptyTextResId);
        }

        // The factory receives the built wrapper plus its icon and title and may wrap or replace
        // it.
        if (emptyViewFactory != null) {
            return emptyViewFactory.createView(emptyViewWrapper, icon, title);
        }
        return emptyViewWrapper;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feeds;
    }

    @Override
    public void refresh(final boolean showRefreshLoading) {
        // With loading shown, autoRefresh is posted so the layout runs its animation and then its
        // refresh listener calls presenter.refreshData(true); otherwise the presenter reloads
        // directly with no animation.
        if (showRefreshLoading) {
            refreshLayout.post(new Runnable() {
                public void run() {
                    refreshLayout.autoRefresh();
                }
            });
        } else {
            presenter.refreshData(true);
        }
    }

    @Override
    public void autoRefresh() {
        refresh(true);
    }

    @Override
    @NonNull
    public FeedListPresenter createPresenter() {
        // Needs an arguments bundle; the channel name string is passed to the presenter.
        return new FeedListPresenter(this, getArguments().getString("channels_name"));
    }

    /**
     * remove item by index. index exclude header-view and footer-view
     *
     * @param index item index
     */
    @Override
    public void removeItem(int index) {
        // Out-of-range indexes are ignored; the index counts data items only, so the header offset
        // is left to the adapter.
        if (index < 0 || index >= adapter.getData().size()) {
            return;
        }
        adapter.remove(index);
    }

    @Override
    public void addHeaderView(View headerView) {
        adapter.addHeaderView(headerView);
    }

    @Override
    public void addFooterView(View footerView) {
        footerViews.add(footerView);
        // Kept in footerViews as well so getFooterCount matches the adapter.
        adapter.addFooterView(footerView);
    }

    /**
     * Insert items at start.
     *
     * @param items items to insert
     */
    @Override
    public void prependItems(List<FeedPresenter> items) {
        adapter.prependItems(items);
    }

    @Override
    public void scrollToTop(boolean smoothly) {
        if (smoothly) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int topPosition = layoutManager.findFirstVisibleItemPosition();
            // For a long jump, it first jumps to position 10 so the smooth scroll covers at most
            // ten rows.
            if (topPosition > 10) {
                recyclerView.scrollToPosition(10);
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                // Deactivates feeds that were on screen before the jump, from position 12 or the
                // first visible one, whichever is larger, up to the last visible one; with first
                // 30 and last 35 that is positions 30 to 35, which a detach callback may not
                // report.
                for (int i = topPosition <= 12 ? 12 : topPosition, j = lastPosition; i <= j; i++) {
                    RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(i);
                    if (vh != null && vh instanceof FeedView) {
                        presenter.deactivateItem(((FeedView) vh).getPresenter());
                    }
                }
            }
            recyclerView.smoothScrollToPosition(0);
        } else {
            recyclerView.scrollToPosition(0);
        }
        // Runs on both the smooth and instant paths, right after the scroll starts.
        if (scrollToTopListener != null) {
            scrollToTopListener.onScrollToTop();
        }
    }

    @Override
    public void removeFooterView(View footerView) {
        footerViews.remove(footerView);
        adapter.removeFooterView(footerView);
    }

    @Override
    public void onDestroyView() {

        // The pending hide is cancelled before the task is dropped so it cannot run against the
        // destroyed view.
        if (handler != null) {
            //移除弹出的训示
            handler.removeCallbacks(hideTopMessageTask);
        }
        hideTopMessageTask = null;

        if (presenter != null) {
            // The presenter is released before super.onDestroyView tears the view down.
            presenter.release();
        }

        super.onDestroyView();
    }

    @Override
    public void finishLoadMore() {
        //post() 可以从任意线程发起请求
        refreshLayout.post(new Runnable() {
            public void run() {
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void finishRefresh() {
        refreshLayout.post(new Runnable() {
            public void run() {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public boolean isLoadMoreAllowed() {
        return loadMoreAllowed;
    }

    @Override
    public int getItemPosition(FeedPresenter feed) {
        // The feed's view is the holder bound to it; a feed with no bound view has no position.
        BaseViewHolder vh = (BaseViewHolder) feed.getView();
        if (vh == null) {
            return -1;
        }
        int position = vh.getAdapterPosition();
        // The holder can exist without an adapter position while it is being removed or laid out.
        if (-1 == position) {
            return -1;
        }
        // Adapter positions include headers; with 2 headers, adapter position 5 becomes item index
        // 3.
        return position - adapter.getHeaderLayoutCount();
    }

    @Override
    public void appendItems(List<FeedPresenter> items) {
        adapter.appendItems(items);
    }

    @Override
    public void setLoadMoreEnabled(final boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        // Before initView there is no layout; the stored flag is applied later by
        // setupRefreshLayout.
        if (refreshLayout != null) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setEnableLoadMore(loadMoreEnabled);
                }
            });
        }
    }

    @Override
    public void showToast(int resId) {
        // Skips the toast once the fragment is no longer attached to an activity.
        if (isAdded()) {
            //fragment是否已经被加入了activity(宿主activity)
            ToastUtils.showToast(resId);
        }
    }

    @Override
    protected void initView(View view) {
        this.rootView = view;
        // The handler must exist before setupRecyclerView and setupRefreshLayout, and before any
        // top message is shown.
        handler = new Handler();
        setupRecyclerView();
        setupRefreshLayout();
    }

    @Override
    public void showTopMessage(int msg, Object... formatArgs) {

        // Does nothing when the view is gone, so a late call after destroy is ignored.
        View rootView = getView();
        if (rootView == null) {
            return;
        }

        final View container = rootView.findViewById(ViewIds.container);
        // The hide task is built once per view; later calls cancel its pending run, so a second
        // message within 2000 ms restarts the countdown instead of being hidden early.
        if (hideTopMessageTask == null) {
            hideTopMessageTask = new Runnable() {
                public void run() {
                    Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.move_out);
                    container.startAnimation(anim);
                    container.setVisibility(View.INVISIBLE);
                }
            };
        } else {
            handler.removeCallbacks(hideTopMessageTask);
        }

        //Show top message and hide it later
        container.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.move_in);
        container.startAnimation(anim);

        String resStr = getString(msg, formatArgs);

        TextView tx = (TextView) rootView.findViewById(ViewIds.feed_top_msg_text);
        tx.setText(resStr);

        // The message is hidden 2000 ms after the latest call.
        handler.postDelayed(hideTopMessageTask, 2000);
    }

    public void setEmptyPaddingTop(int paddingTop) {
        this.emptyPaddingTop = paddingTop;
    }

    @Override
    public void replaceItems(List<FeedPresenter> items) {
        adapter.replaceItems(items);
    }

    @Override
    public boolean isScrolling() {
        return scrolling;
    }

    @Override
    public void showEmptyState(FeedDataSource.UpdateMode um) {
        if (emptyViewEnabled) {
            // A preset emptyView is used only for mode NONE or for REPLACE with no items; every
            // other mode builds a fresh view through createEmptyView.
            if (emptyView != null && !(um != FeedDataSource.UpdateMode.NONE
                    && (um != FeedDataSource.UpdateMode.REPLACE || getItemCount() != 0))) {
                adapter.setEmptyView(emptyView);
            } else {
                adapter.setEmptyView(createEmptyView(um, emptyStateType));
            }
        } else {
            adapter.setEmptyView(null);
        }
    }

    public void setLoadState(FeedDataSource loadState) {
        this.loadState = loadState;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(view);
        // Header, footer and empty views are not feed views and are skipped.
        if (viewHolder == null || !(viewHolder instanceof FeedView)) {
            return;
        }
        FeedPresenter child = ((FeedView) viewHolder).getPresenter();
        // A recycled holder has its presenter cleared by the adapter, so it may have none yet.
        if (child == null) {
            return;
        }
        // Each attach is matched by a deactivateItem call on detach for the same feed presenter.
        presenter.activateItem(child);
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(view);
        if (viewHolder == null) {
            return;
        }
        if (!(viewHolder instanceof FeedView)) {
            return;
        }
        FeedPresenter child = ((FeedView) viewHolder).getPresenter();
        if (child == null) {
            return;
        }
        presenter.deactivateItem(child);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Callbacks run after the base class has handled the view; ones added later do not run for
        // this view.
        for (FeedsFragment.ViewCreatedCallback viewCreatedCallback : viewCreatedCallbacks) {
            viewCreatedCallback.onViewCreated(FeedsFragment.this, getPresenter(), view, savedInstanceState);
        }
    }

    public void setSectionProvider(FeedsFragment.SectionProvider sectionProvider) {
        this.sectionProvider = sectionProvider;
    }

    public void setRecyclerConfigurator(FeedsFragment.RecyclerConfigurator configurator) {
        this.recyclerConfigurator = configurator;
    }

    public void setEmptyViewFactory(FeedsFragment.EmptyViewFactory factory) {
        this.emptyViewFactory = factory;
    }

    public void addViewCreatedCallback(FeedsFragment.ViewCreatedCallback callback) {
        viewCreatedCallbacks.add(callback);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    @Override
    public List<FeedPresenter> getVisibleFeeds() {
        // Positions from the layout manager include headers; only feed view holders add a
        // presenter.
        List<FeedPresenter> result = new ArrayList<>();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        for (int i = firstPosition, j = lastPosition; i <= j; i++) {
            RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(i);
            if (vh != null && vh instanceof FeedView) {
                result.add(((FeedView) vh).getPresenter());
            }
        }
        return result;
    }

    private FeedPresenter getFeedAt(int position) {
        int headerCount = adapter.getHeaderLayoutCount();
        // Maps an adapter position to a data item; with 1 header and 3 items, position 0 and
        // position 4 give null, and positions 1 to 3 give items 0 to 2.
        if (position < headerCount) {
            return null;
        }
        if (position >= adapter.getData().size() + headerCount) {
            return null;
        }
        return adapter.getData().get(position - headerCount);
    }

    /**
     * Sets loadMoreAllowed and also switches load more on or off.
     */
    public void setLoadMoreEnable(boolean enabled) {
        // Unlike setLoadMoreEnabled, this also changes what isLoadMoreAllowed reports.
        loadMoreAllowed = enabled;
        setLoadMoreEnabled(enabled);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        // Posted so the layout change runs on the UI thread after any pending layout work.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setEnableRefresh(enabled);
            }
        });
    }

    @Override
    public FeedDataSource getLoadState() {
        return this.loadState;
    }

    @Override
    public int getFooterCount() {
        return footerViews.size();
    }

    @Override
    public int getItemCount() {
        return adapter.getData().size();
    }

    private void setupRecyclerView() {
        recyclerView = (RecyclerView) rootView.findViewById(ViewIds.swipe_target);

        // The section provider is read only here, so it has to be set before the view is built.
        final boolean hasSection = this.sectionProvider != null;
        if (hasSection) {
            // The divider asks for a style only between two feed items; any pair touching a header
            // or footer gets null.
            DividerDecoration divider = new DividerDecoration(getActivity(), (prevPosition, nextPosition) -> {
                FeedPresenter prev = getFeedAt(prevPosition);
                FeedPresenter next = getFeedAt(nextPosition);
                if (prev != null && next != null) {
                    return sectionProvider.getSection(prev, next);
                }
                return null;
            });
            recyclerView.addItemDecoration(divider);
        }

        recyclerView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Must come before setAdapter so every holder the adapter creates gets the presenter.
        adapter.setPresenter(getPresenter());
        // Keeps headers and footers visible while the empty view is shown.
        adapter.setHeaderFooterEmpty(true, true);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnChildAttachStateChangeListener(this);  //当view 加入一个RecyclerView时调用
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Idle ends a scroll whether it came from a drag or a fling.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        scrolling = false;
                        if (presenter != null) {
                            presenter.onScrollEnd();
                        }
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        scrolling = true;
                        if (presenter != null) {
                            presenter.onScrollStart();
                        }
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING:

                        // A settle right after a drag is the same scroll, so onScrollStart is not
                        // sent twice; a settle with no drag before it, such as a smooth scroll,
                        // does start one.
                        if (scrolling) {
                            return;
                        }

                        scrolling = true;
                        if (presenter != null) {
                            presenter.onScrollStart();
                        }
                        break;
                }
            }
        });

        // Runs last so the configurator can override the layout manager, adapter or listeners set
        // above.
        if (recyclerConfigurator != null) {
            recyclerConfigurator.configure(recyclerView);
        }
    }

    private void setupRefreshLayout() {
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(ViewIds.swipeToLoadLayout);

        // Applies flags that may have been set before the layout existed.
        setLoadMoreEnabled(loadMoreEnabled);
        setRefreshEnabled(refreshEnabled);

        // Both listeners check the presenter, since a gesture can arrive after it is gone.
        refreshLayout.setOnRefreshListener(layout -> {
            if (presenter != null) {
                presenter.refreshData(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(layout -> {
            if (presenter != null) {
                presenter.loadMore(true);
            }
        });
    }
}
