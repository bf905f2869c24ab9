/*
 * Connects ShareActivity's view fields to the views in its layout and routes clicks on the six
 * share-panel items to onViewClicked. The constructor does all the lookups and listener wiring in
 * one pass, and unbind undoes both, so the activity's fields are only valid between the two calls.
 */
package com.raltatro.tielement.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltatro.tielement.R;
import com.qualerix.commonlibrary.widget.SmartImageView;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that is how a second unbind call is detected.
   */
  private ShareActivity target;

  /**
   * Each clickable view is kept here as well as in the activity so unbind can remove its listener
   * after the activity's fields have been cleared.
   */
  private View wechatSessionView;

  private View wechatTimelineView;

  private View qqSessionView;

  private View sinaView;

  private View copyView;

  private View cancelView;

  /**
   * For each clickable item the view is looked up once, stored both in the target's typed field
   * and locally, and given a listener that passes the clicked view to target.onViewClicked, where
   * its id picks the action.
   */
  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", SmartImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.wechat_session, "field 'mWechatSession' and method 'onViewClicked'");
    target.mWechatSession = Utils.castView(view, R.id.wechat_session, "field 'mWechatSession'", LinearLayout.class);
    wechatSessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_timeline, "field 'mWechatTimeline' and method 'onViewClicked'");
    target.mWechatTimeline = Utils.castView(view, R.id.wechat_timeline, "field 'mWechatTimeline'", LinearLayout.class);
    wechatTimelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_session, "field 'mQqSession' and method 'onViewClicked'");
    target.mQqSession = Utils.castView(view, R.id.qq_session, "field 'mQqSession'", LinearLayout.class);
    qqSessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "field 'mSina' and method 'onViewClicked'");
    target.mSina = Utils.castView(view, R.id.sina, "field 'mSina'", LinearLayout.class);
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "field 'mCopy' and method 'onViewClicked'");
    target.mCopy = Utils.castView(view, R.id.copy, "field 'mCopy'", LinearLayout.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title gets no click listener because it is only text that onCreate may replace.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call; otherwise it clears all nine activity fields
   * and removes the six click listeners so neither side keeps the other alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShare = null;
    target.mScrollView = null;
    target.mWechatSession = null;
    target.mWechatTimeline = null;
    target.mQqSession = null;
    target.mSina = null;
    target.mCopy = null;
    target.mCancel = null;
    target.mTvTitle = null;

    wechatSessionView.setOnClickListener(null);
    wechatSessionView = null;
    wechatTimelineView.setOnClickListener(null);
    wechatTimelineView = null;
    qqSessionView.setOnClickListener(null);
    qqSessionView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
