/*
 * Presenter base that embeds a FeedsFragment in a container and supplies its divider style.
 * addFeedFragment builds the fragment with the data source from createDataSource and passes the
 * source tag as the "channels_name" argument. It then adds the fragment to the container,
 * registers this presenter as section provider and activates it.
 */
package app.feed.type;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.base.BasePresenter;
import app.base.MvpView;
import app.feed.data.FeedDataSource;
import app.ui.divider.DividerDecoration;
import app.res.strings.ColorRes2;

import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.baselibrary.feed.ui.feeds.FeedsFragment;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.DimenUtils;

/**
 * Feed流相关的
 */
public abstract class BaseFeedPresenter<V extends MvpView> extends BasePresenter<V> implements FeedsFragment.SectionProvider {
  private FeedsFragment feedFragment;

  @Override
  public DividerDecoration.DividerStyle getSection(FeedPresenter feedPresenter, FeedPresenter presenter) {
    DividerDecoration.DividerStyle style = new DividerDecoration.DividerStyle();
    // Every pair of neighbouring items gets the same style. The left and right insets are 15dp
    // converted to pixels, which is 45px at density 3.
    style.top = 1;
    style.color = Color.WHITE;
    Context context = AppContext.getContext();
    style.endColor = ContextCompat.getColor(context, ColorRes2.e8);
    style.left = style.right = DimenUtils.dpToPx(15.0F);
    return style;
  }

  public void addFeedFragment(int containerResId, String fromTag, FragmentManager fragmentManager) {
    feedFragment = FeedsFragment.newInstance();
    feedFragment.setLoadState(createDataSource());
    Bundle bundle = new Bundle();
    bundle.putString("channels_name", fromTag);
    feedFragment.setArguments(bundle);
    // Committing with state loss allowed avoids an exception when state is already saved. The
    // commit is asynchronous, so the two calls below run before the fragment is attached.
    fragmentManager.beginTransaction().add(containerResId, feedFragment).commitAllowingStateLoss();
    feedFragment.setSectionProvider(this);
    feedFragment.setActive(true);
  }

  protected abstract FeedDataSource createDataSource();

  /**
   * Returns null until addFeedFragment has run.
   */
  public FeedsFragment getFeedFragment() {
    return feedFragment;
  }

  @Override
  public void destroy() {

  }
}
