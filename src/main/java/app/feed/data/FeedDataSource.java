/*
 * Contract for a feed source. It exposes and accepts the current items, reports first-load and
 * load-more results through separate listeners, and can be reset. Each result carries the data, an
 * untyped payload, an UpdateMode and a possible error.
 */
package app.feed.data;

import com.qualerix.baselibrary.feed.bean.BaseFeedBean;

import java.util.List;

/**
 *
 * Feed数据源，loadNextPage()加载下一页，loadFirstPage()从第一页重新加载
 */
public interface FeedDataSource {

  enum UpdateMode {
    ERROR, NONE, REPLACE, PREPEND, APPEND
  }

  enum PlaceholderType {
    ERROR, MESSAGE, CONTENT, PERSON
  }


  interface LoadListener {
    void onLoadResult(List<BaseFeedBean> data, Object payload, UpdateMode updateMode, Throwable throwable);
  }

  /**
   * 加载更多
   */
  interface MoreListener {
    void onMoreResult(List<BaseFeedBean> data, Object payload, UpdateMode updateMode, Throwable throwable);
  }

  List<BaseFeedBean> getItems();

  void loadNextPage(LoadListener loadListener);

  void loadFirstPage(MoreListener moreListener);

  void setItems(List<BaseFeedBean> items);

  void reset();
}
