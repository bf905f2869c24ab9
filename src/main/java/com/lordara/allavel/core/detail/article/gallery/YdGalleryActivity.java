/*
 * Gallery screen on BaseActivity, started with a NewsItem as the card extra. Tapping the
 * gallery_comment frame reaches onClick, which lets the base handle the click first and then opens
 * YdCommentActivity for the inherited url.
 */
package com.lordara.allavel.core.detail.article.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.sdk.resource.LayoutIds;
import app.resource.ResourceIds;

import com.lordara.allavel.core.detail.article.comment.YdCommentActivity;

import lib.base.BaseActivity;

import news.model.NewsItem;

public class YdGalleryActivity extends BaseActivity<GalleryPresenter> implements GalleryView {

	private FrameLayout commentLayout;

	public static void start(Context context, NewsItem newsItem) {
		try {
			Intent intent = new Intent(context, YdGalleryActivity.class);
			// The cast throws if the item is not Parcelable; the catch prints the error and
			// nothing starts.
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

	@Override
	public void createPresenter() {
		new GalleryPresenter(YdGalleryActivity.this);
	}


	@Override
	protected int getToolbarLayoutId() {
		return LayoutIds.news_toolbar_common_gallery_layout;
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		commentLayout = (FrameLayout) findViewById(ResourceIds.gallery_comment);
		// This activity is the listener, so taps reach onClick below.
		commentLayout.setOnClickListener(this);
		TextView commontView = (TextView) findViewById(ResourceIds.text_comment);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Checked after super.onClick, so any base handling of the same view runs before the
		// comment screen opens.
		if (v.getId() == ResourceIds.gallery_comment){
			openComment();
		}
	}

	/**
	 * Called only from onClick.
	 */
	private void openComment() {
		// Opens comments with style 4 on this item's URL.
		YdCommentActivity.start(YdGalleryActivity.this, 4, url);
	}
}
