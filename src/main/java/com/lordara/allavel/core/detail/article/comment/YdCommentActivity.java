/*
 * Comment screen on BaseActivity whose only behaviour of its own is setting the toolbar title;
 * start() passes a style and a news URL as extras.
 */
package com.lordara.allavel.core.detail.article.comment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.sdk.resource.LayoutIds;
import app.resource.ResourceIds;

import lib.base.BaseActivity;

public class YdCommentActivity extends BaseActivity<CommentPresenter> implements CommentView {

	private TextView titleView;

	public static void start(Activity activity, int style, String url) {
		try {
			Intent intent = new Intent(activity, YdCommentActivity.class);
			intent.putExtra("style", style);
			intent.putExtra("news_url", url);
			activity.startActivity(intent);
		} catch (Exception e) {
			// Launch failures are printed and swallowed, so callers get no signal.
			e.printStackTrace();
		}
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.news_activity_web;
	}

	@Override
	protected int getToolbarLayoutId() {
		return LayoutIds.news_toolbar_common_layout;
	}

	@Override
	public void createPresenter() {
		new CommentPresenter(YdCommentActivity.this);
	}
	@Override
	protected void initListeners() {
		super.initListeners();
		titleView = (TextView) findViewById(ResourceIds.toolbar_text);
		// Sets the title to the Chinese word for comments, after the base class has finished its
		// own listener setup.
		titleView.setText("评论");
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
}
