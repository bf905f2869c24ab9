/*
 * Shows a paged news list in a RecyclerView, with a full-size tip view layered over it. Loading
 * starts when the view is created and restarts when the tip is tapped. It continues with the next
 * page whenever a scroll leaves the list unable to scroll further down. Every page goes through
 * load, which allows one request at a time and uses either the current time or the last item's
 * publishTime as the cursor. The callback replaces or extends items, refreshes the adapter and
 * shows or hides the tip. Tapping a row opens a landing, video, gallery or article screen, chosen
 * by the item's fields.
 */
package app.resource.sdk;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.http.Call;
import app.http.Callback;
import app.http.HttpResult;
import app.http.RequestParams;
import app.model.ApiResponse;
import app.model.NewsResponse;
import app.net.ServerException;
import app.news.NewsErrors;
import app.resource.ApiUrlConfig;
import app.util.NetUtils;

import com.lordara.ad.data.AdData;
import com.lordara.allavel.core.detail.ad.LandingPageActivity;
import com.lordara.allavel.core.detail.article.gallery.YdGalleryActivity;
import com.lordara.allavel.core.detail.article.news.YdNewsActivity;
import com.lordara.allavel.core.detail.article.video.YdVideoActivity;

import java.util.ArrayList;
import java.util.List;

import news.model.NewsItem;

/**
 * 资讯列表：GET {api}/news/list?type=refresh|loadmore&amp;pageSize=20&amp;cursor=秒，按发布时间倒序，
 * cursor 之前（更早）的一页。首次进入加载，点击提示重试，滑到底部加载更多。
 */
public class ResourceFragment extends Fragment {
    /**
     * Requested page size; a reply with fewer items than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Backing list for the adapter; a refresh clears it and a load-more appends to it.
     */
    private final List<NewsItem> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView tipView;
    /**
     * True while a request is in flight, which blocks overlapping refresh and load-more calls.
     */
    private boolean loading;
    /**
     * Recomputed after every successful load, including a refresh; while true it stops loadMore.
     */
    private boolean noMore;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new NewsAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom, so every scroll event there calls
                // loadMore; the loading and noMore checks keep this from sending duplicate
                // requests.
                if (!rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
        root.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The tip covers the whole list and draws on top of it because it is added after the list.
        tipView = new TextView(inflater.getContext());
        tipView.setGravity(android.view.Gravity.CENTER);
        tipView.setTextColor(Color.DKGRAY);
        tipView.setVisibility(View.GONE);
        tipView.setOnClickListener(v -> refresh());
        root.addView(tipView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs once the view exists, so its callback can update the adapter and the
        // tip.
        refresh();
    }

    /**
     * 重新加载第一页
     */
    public void refresh() {
        // The cursor is the current time in whole seconds, so 1700000000123 ms becomes 1700000000.
        load("refresh", System.currentTimeMillis() / 1000);
    }

    private void loadMore() {
        // An empty list gives nothing to continue from, and a short last page stops further
        // requests.
        if (items.isEmpty() || noMore) {
            return;
        }
        // Uses the publishTime of the last loaded item as the cursor for the next page.
        load("loadmore", items.get(items.size() - 1).publishTime);
    }

    private void load(final String type, long cursor) {
        // A call made while a request is pending is dropped, not queued, so a tap on the tip
        // during a load-more does nothing.
        if (loading) {
            return;
        }
        // Cleared in both onSuccess and onFailure, so each completed request allows the next one.
        loading = true;
        RequestParams params = new RequestParams();
        params.putString("type", type);
        params.putString("pageSize", String.valueOf(PAGE_SIZE));
        params.putString("cursor", String.valueOf(cursor));
        NetUtils.getHttpClient().get(ApiUrlConfig.getInstance().getApiBaseUrl() + "/news/list", params,
                new Callback<ApiResponse<NewsResponse>>() {
                    @Override
                    public void onSuccess(Call call, HttpResult<ApiResponse<NewsResponse>> response) {
                        // Reset first, so an early return on error still allows a retry.
                        loading = false;
                        ApiResponse<NewsResponse> body = response.getBody();
                        // A non-2xx status becomes a ServerException carrying the HTTP code and no
                        // message.
                        if (!response.isSuccessful()) {
                            showError(new ServerException(response.getCode(), null));
                            return;
                        }
                        if (body == null || body.getErrCode() != 0) {
                            // A missing body passes null to showError, while a non-zero errCode
                            // passes the server's code and message.
                            showError(body == null ? null : new ServerException(body.getErrCode(), body.getErrMsg()));
                            return;
                        }
                        // Null data or a null list counts as an empty page, which also sets
                        // noMore.
                        List<NewsItem> page = body.getData() == null || body.getData().newsList == null
                                ? new ArrayList<>() : body.getData().newsList;
                        // Only a refresh drops the old items; a load-more appends to them.
                        if ("refresh".equals(type)) {
                            items.clear();
                        }
                        items.addAll(page);
                        // A page of 20 items leaves paging on, while 7 items or 0 items turn it
                        // off.
                        noMore = page.size() < PAGE_SIZE;
                        // Skips view updates when no view was created, but items still change.
                        if (recyclerView != null) {
                            recyclerView.getAdapter().notifyDataSetChanged();
                            // An empty list after a successful load shows the message NewsErrors
                            // gives for a null error; otherwise the tip is hidden.
                            showTip(items.isEmpty() ? NewsErrors.getErrorMessage(null) : null);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        loading = false;
                        // Network, cancel and parse failures all go through the same empty-list
                        // check.
                        showError(t);
                    }
                });
    }

    private void showError(Throwable t) {
        // 已有内容时保留列表，只在空列表时显示提示
        if (recyclerView != null && items.isEmpty()) {
            showTip(NewsErrors.getRefreshErrorMessage(t, true));
        }
    }

    /**
     * A null tip hides the view and any other text shows it; tipView must already exist, which is
     * why callers check recyclerView first.
     */
    private void showTip(String tip) {
        tipView.setText(tip);
        tipView.setVisibility(tip == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the fragment's items list directly, so rows refresh only when notifyDataSetChanged
     * runs after items change.
     */
    private class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code as a vertical layout whose first child is the title and
            // second the source, and onBindViewHolder relies on that child order.
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            // Converts 12dp to pixels for the current screen, e.g. 36 px at density 3.0.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(parent.getContext());
            title.setTextColor(Color.BLACK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            TextView source = new TextView(parent.getContext());
            source.setTextColor(Color.GRAY);
            source.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            row.addView(title);
            row.addView(source);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Captured by the click listener, so a click opens the item that was bound at bind
            // time.
            final NewsItem item = items.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(item.title);
            ((TextView) row.getChildAt(1)).setText(item.source);
            // The listener is replaced on every bind, so a recycled row never keeps a previous
            // item's target.
            row.setOnClickListener(v -> {
                // An item without a URL ignores clicks, whatever its type.
                if (item.url == null) {
                    return;
                }
                // 广告或无文章 id 的链接进落地页；"V_" 开头的文章进视频页，图集进图集页，其余进图文页
                if ("advertisement".equals(item.type) || item.id == null) {
                    // Only items that are AdData instances pass their ad data; any other item
                    // opens the landing page with null.
                    LandingPageActivity.start(getActivity(), item instanceof AdData ? (AdData) item : null, item.url, 0L);
                } else if (item.id.startsWith("V_")) {
                    // The id is passed on whole, prefix included, so 'V_123' arrives as 'V_123'.
                    YdVideoActivity.start(getActivity(), item.id, 1, item.url);
                } else if (item.contentType == 2) {
                    // contentType 2 opens the gallery screen, which receives the whole item
                    // instead of an id and url.
                    YdGalleryActivity.start(getActivity(), item);
                } else {
                    // Every remaining item opens the article screen with its id and url.
                    YdNewsActivity.start(getActivity(), item.id, 0, item.url);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
