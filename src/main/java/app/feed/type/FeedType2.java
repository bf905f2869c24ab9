/*
 * Describes one kind of feed item: its layout resource, the view and presenter classes that render
 * it, and its position number. values returns the shared static array, which is null until
 * something assigns it. ordinal returns the number passed to the constructor, not an array index.
 */
package app.feed.type;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feed.FeedView;

public abstract class FeedType2 {
  protected static FeedType2[] abstractFeedTypes;
  private int feedLayoutResId;
  private Class<? extends FeedView> feedViewClass;
  private Class<? extends FeedPresenter> feedPresenterClass;
  private int ordinal;

  public FeedType2(int ordinal, int feedLayoutResId, Class<? extends FeedView> feedViewClass, Class<? extends
      FeedPresenter> feedPresenterClass) {
    this.feedLayoutResId = feedLayoutResId;
    this.feedViewClass = feedViewClass;
    this.feedPresenterClass = feedPresenterClass;
    this.ordinal = ordinal;
  }

  public static FeedType2[] values() {
    return abstractFeedTypes;
  }

  public int getFeedLayoutResId() {
    return feedLayoutResId;
  }

  public Class<? extends FeedPresenter> getFeedPresenterClass() {
    return feedPresenterClass;
  }

  public Class<? extends FeedView> getFeedViewClass() {
    return feedViewClass;
  }

  public int ordinal() {
    return ordinal;
  }
}
