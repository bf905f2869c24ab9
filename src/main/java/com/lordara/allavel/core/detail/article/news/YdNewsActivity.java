/*
 * News article screen on BaseActivity. One start() overload passes style, news_url and docid
 * extras from an Activity, the other passes a whole NewsItem as the card extra from any Context;
 * loadData then hooks this activity into the web view's chrome callbacks.
 */
package com.lordara.allavel.core.detail.article.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.sdk.resource.LayoutIds;

import com.lordara.allavel.core.newweb.NewsWebChrome;

import lib.base.BaseActivity;

import news.model.NewsItem;

public class YdNewsActivity extends BaseActivity<NewsPresenter> implements NewsView, NewsWebChrome.ChromeCallback {


	public static void start(Activity activity, String docId, int style, String url) {
		try {
			Intent intent = new Intent(activity, YdNewsActivity.class);
			intent.putExtra("style", style);
			intent.putExtra("news_url", url);
			intent.putExtra("docid", docId);
			activity.startActivity(intent);
		} catch (Exception e) {
			// Failures are printed and swallowed.
			e.printStackTrace();
		}
	}

	public static void start(Context context,NewsItem newsItem) {
		try {
			Intent intent = new Intent(context, YdNewsActivity.class);
			intent.putExtra("card", (Parcelable) newsItem);
			context.startActivity(intent);
		} catch (Exception e) {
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
	protected void loadData() {
		super.loadData();
		// Registered after the base loadData, so NewsWebChrome callbacks reach this activity as
		// ChromeCallback from then on.
		webView.setChromeClientCallback(this);
	}

	@Override
	public void createPresenter() {
		new NewsPresenter(YdNewsActivity.this);
	}
}
