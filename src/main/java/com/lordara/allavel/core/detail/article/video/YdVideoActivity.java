/*
 * Video article screen on BaseActivity, started like the news screen with either separate extras
 * or a NewsItem. parseIntent also records the initial brightness state and registers with the
 * shared OrientationManager, which onDestroy undoes. Full screen follows the base displayMode, and
 * the web view's state is saved into and restored from the activity's instance Bundle.
 */
package com.lordara.allavel.core.detail.article.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebView;

import app.sdk.resource.LayoutIds;

import app.util.BrightnessHelper;
import app.util.FullScreenUtils;

import lib.orientation.OrientationManager;
import lib.base.BaseActivity;

import news.model.NewsItem;

public class YdVideoActivity extends BaseActivity<VideoPresenter> implements VideoView,OrientationManager.OrientationListener {
	/**
	 * Last orientation seen in onConfigurationChanged, starting as portrait.
	 */
	private int orientation = Configuration.ORIENTATION_PORTRAIT;

	public static void start(Activity activity, String docId, int style, String url) {
		try {
			Intent intent = new Intent(activity, YdVideoActivity.class);
			intent.putExtra("style", style);
			intent.putExtra("news_url", url);
			intent.putExtra("docid", docId);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void start(Context context, NewsItem newsItem) {
		try {
			Intent intent = new Intent(context, YdVideoActivity.class);
			intent.putExtra("card", (Parcelable) newsItem);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.news_activity_web2;
	}

	// 设置全屏的处理
	@Override
	public void setFullScreen(boolean fullscreen) {
		super.setFullScreen(fullscreen);
		// displayMode is read after the base call, so it reflects what the base just set: 1 exits
		// full screen, 0 enters it, and other values change nothing.
		if (displayMode == 1) {
			FullScreenUtils.exitFullScreen(this);
		} else if (displayMode == 0) {
			FullScreenUtils.enterFullScreen(this);
		}
	}

	@Override
	protected int getToolbarLayoutId() {
		return LayoutIds.news_toolbar_common_video_layout;
	}

	@Override
	protected void parseIntent() {
		super.parseIntent();
		BrightnessHelper.recordInitialState(this);
		OrientationManager.getInstance().addListener(this);
	}

	@Override
	public void createPresenter() {
		new VideoPresenter(YdVideoActivity.this);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Hides the progress bar on every progress update.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		// While displayMode is 0, back goes through setFullScreen(true) instead of closing the
		// screen.
		if (this.displayMode == 0) {
			setFullScreen(true);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onStateChanged(boolean state) {

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		int newOrientation = newConfig.orientation;
		if (newOrientation != orientation) {
			orientation = newOrientation;
		}
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onDestroy() {
		// Removed before teardown so the shared OrientationManager keeps no reference to a
		// destroyed activity.
		OrientationManager.getInstance().removeListener(this);
		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Restores the web view from the same Bundle that onSaveInstanceState filled.
		webView.restoreState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		webView.saveState(outState);
	}
}
