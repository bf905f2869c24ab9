/*
 * Keeps one channel's feed as a single list mixing news items and native ad items, and drives its
 * view. setChannel must run before refresh, reload, loadMore or pullToRefresh, since they read the
 * channel and the two loaders it builds. Refresh-type results go through handleRefresh, which
 * prepends a short page or replaces the list with a long one; loadMore results go through
 * appendResponse, which appends. Both interleave ads through insertAds and pass the whole list to
 * the view. refreshCursor tracks the newest news item's time and loadMoreCursor the oldest.
 */
package app.feed;

import adsdk.core.AdSdk;
import android.content.Context;
import app.error.ErrorInfo;
import app.news.NewsErrors;
import app.resource.AllaVel;
import app.resource.NewsStyleConfig;
import app.util.DateUtils;
import app.util.RefreshTracker;
import app.base.BasePresenter;
import app.loader.ListLoader;
import app.loader.PagingLoader;
import app.api.UrlBuilder;
import app.ad.AdListItem;
import app.model.NewsRequest;
import app.model.NewsResponse;
import app.net.RequestTask.ResultCallback;
import news.model.NewsItem;
import news.channel.Channel;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenter extends BasePresenter<NewsListView> {

    private ListLoader<NewsRequest, NewsResponse> refreshLoader;
    private PagingLoader<NewsRequest, NewsResponse> loadMoreLoader;

    /**
     * Holds news and AdListItem entries; ads are destroyed when replaced in handleRefresh and when
     * the presenter is destroyed.
     */
    private ArrayList<ErrorInfo> items;
    private Channel channel;

    /**
     * Zero means each request falls back to the configured page size.
     */
    private int pageSize;
    private long refreshCursor;
    private long loadMoreCursor;

    public NewsListPresenter(NewsListView view) {
        super(view);
        items = new ArrayList<>();
        // Starts as the current time in seconds, so the first refresh asks for news up to now.
        refreshCursor = System.currentTimeMillis() / 1000;
    }

    public void onAttach(Context context) {

    }

    public void setChannel(Channel channel) {
        this.channel = channel;
        // Both loaders share one channel URL; refreshes use the list loader and loadMore uses the
        // paging loader.
        refreshLoader = new ListLoader<>(UrlBuilder.build(channel));
        loadMoreLoader = new PagingLoader<>(UrlBuilder.build(channel));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroys the native ads still in the list so their resources go with the presenter.
        for (ErrorInfo item : items) {
            if (item instanceof AdListItem) {
                ((AdListItem) item).getAd().destroy();
            }
        }
    }


    public void refresh() {
        int pageSizeTemp = pageSize == 0 ? NewsStyleConfig.getInstance().getPageSize() : pageSize;
        int pageAdNum = AllaVel.getInstance().getConfig().getAdConfig().getAdInterval();
        // Rounds toward one ad slot per interval; with page size 10 and interval 4, (10 + 2) / 4
        // asks for 3 ads.
        int adPage = (pageAdNum > 0) ? (((pageSizeTemp + pageAdNum - 2) / pageAdNum)) : 0;
        NewsRequest request = new NewsRequest("refresh", channel.getId(), pageSizeTemp, adPage, "0", items.size(), refreshCursor);

        refreshLoader.load(getTag(), request, new ResultCallback<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse response) {
                // Shows the empty view only when nothing came back and nothing is already on
                // screen, so an empty refresh keeps old content.
                if (response != null && response.newsList != null && response.newsList.size() > 0) {
                    handleRefresh(response);
                } else if (items.size() == 0) {
                    view.onShowEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showRefreshTip(NewsErrors.getRefreshErrorMessage(e, false));
                view.onShowError(NewsErrors.getRefreshErrorMessage(e, true));
            }
        });
        // Recorded on every call, whether the request later succeeds or fails.
        RefreshTracker.markRefreshed(Channel.trackingKey(channel.getName()));
    }


    private void appendResponse(NewsResponse response) {
        view.setLoadMoreEnable(true);

        if (response.newsList.isEmpty()) {
            view.noLoadMore();
        } else {
            NewsItem lastItem = response.newsList.get(response.newsList.size() - 1);
            loadMoreCursor = DateUtils.subtractTimeOffset(lastItem.publishTime);
            items.addAll(response.newsList);
            int interval = AllaVel.getInstance().getConfig().getAdConfig().getAdInterval();
            if (interval > 0 && !response.adList.isEmpty()) {
                // look back from the appended page for up to six items with code 200
                int mainContentIndex;
                // Counts non-200 items at the tail of the existing list, stopping at the first 200
                // item, at most six and never past the list's start.
                for (mainContentIndex = 0; mainContentIndex <= 5 && (mainContentIndex < items.size() - response.newsList.size()); mainContentIndex++) {
                    boolean isMainContent = items.get(items.size() - response.newsList.size() - 1 - mainContentIndex).getCode() == 200;
                    if (isMainContent) {
                        break;
                    }
                }
                // Those tail items join the new page in the ad spacing, so ad gaps carry over from
                // the previous page.
                int newsCount = mainContentIndex + response.newsList.size();
                int adCount = Math.min(newsCount / interval, response.adList.size());
                // Example: 20 old items, a page of 10, 2 tail items, interval 4 gives newsCount
                // 12, up to 3 ads and start index 22.
                int startTgtIndex = items.size() - response.newsList.size() - mainContentIndex + interval;
                insertAds(response.adList, startTgtIndex, adCount, interval);
            }
            view.handleAllNews(true, items);
        }
    }

    // inserts from the last ad backwards so earlier positions stay valid
    private void insertAds(List<AdSdk.NativeAd> ads, int startTgtIndex, int adCount, int adInterval) {
        for (int i = adCount-1; i >= 0; i--) {
            AdSdk.NativeAd ad = ads.get(i);
            // Each ad is rendered before it enters the list.
            ad.render();

            int position = adInterval * i  + startTgtIndex;
            items.add(position, new AdListItem(ad));
        }
    }

    private void handleRefresh(NewsResponse response) {
        view.setLoadMoreEnable(true);
        // Reports how many entries the response adds, counting news and ads.
        view.handleRefreshTab(response.newsList.size() + response.adList.size());
        if (!response.newsList.isEmpty()) {
            NewsItem firstNews = response.newsList.get(0);
            NewsItem lastNews = response.newsList.get(response.newsList.size() - 1);

            refreshCursor = DateUtils.subtractTimeOffset(firstNews.publishTime);
            loadMoreCursor = DateUtils.subtractTimeOffset(lastNews.publishTime);
            view.onHideLoading();

            int interval = AllaVel.getInstance().getConfig().getAdConfig().getAdInterval();
            // A page of fewer than 10 is prepended to the current list; a larger page replaces it
            // entirely.
            if (response.newsList.size() < 10) {
                items.addAll(0, response.newsList);

                if (interval > 0 && !response.adList.isEmpty()) {
                    int mainContentIndex;
                    // Counts non-200 items at the old head of the list, right after the prepended
                    // page, up to six.
                    for (mainContentIndex = 0; mainContentIndex <= 5 && (mainContentIndex < items.size() - response.newsList.size()); mainContentIndex++) {
                        boolean isMainContent = items.get(response.newsList.size() + mainContentIndex).getCode() == 200;
                        if (isMainContent) {
                            break;
                        }
                    }
                    int adCount = Math.min((mainContentIndex + response.newsList.size() - 1) / interval, response.adList.size());
                    // Example: page of 5, 2 head items, interval 3 gives 2 ads placed from index
                    // 1, ending at 1 and 5.
                    int startTgtIndex = mainContentIndex + response.newsList.size() - interval * adCount;
                    insertAds(response.adList, startTgtIndex, adCount, interval);
                }
            } else {
                // Replaced ads are destroyed before the list is cleared, since nothing will
                // reference them afterwards.
                for (ErrorInfo item : items) {
                    if (item instanceof AdListItem) {
                        ((AdListItem) item).getAd().destroy();
                    }
                }
                items.clear();
                items.addAll(response.newsList);
                if (interval > 0 && !response.adList.isEmpty()) {
                    // Ads start at index 2; with 12 news and interval 5, (12 + 3) / 5 gives 3 ads,
                    // ending at 2, 8 and 14.
                    int adCount = Math.min((items.size() + interval - 2) / interval, response.adList.size());
                    insertAds(response.adList, 2, adCount, interval);
                }
            }
            view.handleAllNews(false, items);
        } else {
            view.onShowEmpty();
        }
    }

    public ArrayList<ErrorInfo> getItems() {
        return items;
    }

    public void reload() {
        int pageNum = pageSize == 0 ? NewsStyleConfig.getInstance().getPageSize() : pageSize;
        int pageAdNum = AllaVel.getInstance().getConfig().getAdConfig().getAdInterval();
        int adPage = (pageAdNum > 0) ? (((pageNum + pageAdNum - 2) / pageAdNum)) : 0;
        // Same request as refresh, but every success goes to handleRefresh, which shows the empty
        // view itself on an empty page.
        NewsRequest request = new NewsRequest("refresh", channel.getId(), pageNum, adPage, "0", items.size(), refreshCursor);

        refreshLoader.load(getTag(), request, new ResultCallback<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse response) {
                handleRefresh(response);
            }

            @Override
            public void onError(Throwable e) {
                view.onShowError(NewsErrors.getRefreshErrorMessage(e, true));
            }
        });
    }

    public void loadMore() {
        int newsCountTemp = pageSize == 0 ? NewsStyleConfig.getInstance().getPageSize() : pageSize;
        int pageAdNum = AllaVel.getInstance().getConfig().getAdConfig().getAdInterval();
        int adCount;
        int adPage = 0;
        if (pageAdNum > 0) {
            int mainContentIndex;
            // Counts non-200 items at the end of the list, up to six, so the ad request covers
            // them together with the next page.
            for (mainContentIndex = 0; mainContentIndex <= 5 && (mainContentIndex < items.size()); mainContentIndex++) {
                boolean isMainContent = items.get(items.size() - 1 - mainContentIndex).getCode() == 200;
                if (isMainContent) {
                    break;
                }
            }
            // Holds that count of tail items, not a number of ads.
            adCount = mainContentIndex;
            // Example: 2 tail items, page size 10, interval 4 gives (2 + 10) / 4 = 3 ads.
            adPage = (adCount + newsCountTemp) / pageAdNum;
        }
        // Pages down from the oldest loaded item's time and sends "1" where refresh and reload
        // send "0".
        NewsRequest request = new NewsRequest("page_down", channel.getId(), newsCountTemp, adPage, "1", items.size(), loadMoreCursor);
        loadMoreLoader.load(getTag(), request, new ResultCallback<NewsResponse>() {
            @Override
            public void onSuccess(NewsResponse response) {
                appendResponse(response);
            }

            @Override
            public void onError(Throwable e) {
                // A failed page disables pull-to-refresh as well as marking load-more failed.
                view.setRefeshEnable(false);
                view.loadMoreFailed();
            }
        });
    }

    public void pullToRefresh() {
        int newsCountTemp = pageSize == 0 ? NewsStyleConfig.getInstance().getPageSize() : pageSize;
        int pageAdNum = AllaVel.getInstance().getConfig().getAdConfig().getAdInterval();
        int adPage = 0;
        int adCount;
        if (pageAdNum > 0) {
            int mainContentIndex;
            for (mainContentIndex = 0; mainContentIndex <= 5 && (mainContentIndex < items.size()); mainContentIndex++) {
                // Scans from the head of the list, the side new items are prepended to.
                boolean isMainContent = items.get(mainContentIndex).getCode() == 200;
                if (isMainContent) {
                    break;
                }
            }
            adCount = mainContentIndex;
            // Subtracts one before dividing; with 2 head items, page 10, interval 4 this asks for
            // (2 + 9) / 4 = 2 ads.
            adPage = (adCount + newsCountTemp - 1) / pageAdNum;
        }
        NewsRequest request = new NewsRequest("refresh", channel.getId(), newsCountTemp, adPage, "1", items.size(), refreshCursor);
        refreshLoader.load(getTag(), request, new ResultCallback<NewsResponse>() {

            @Override
            public void onSuccess(NewsResponse response) {
                handleRefresh(response);
            }

            @Override
            public void onError(Throwable e) {
                view.showRefreshTip(NewsErrors.getRefreshErrorMessage(e, false));
                // The full error view appears only when there is no content to keep showing.
                if (items.size() == 0) {
                    view.onShowError();
                }
            }
        });
    }

}
