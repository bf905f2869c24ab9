/*
 * Shows an ad's landing page in a web view. start() puts the ad card, landing URL and callback id
 * into the intent; parseIntent reads them back, passes the URL to HashUtils.recordUrl and derives
 * adPosition. initListeners binds the close, back and more buttons to onClick and looks up the web
 * container, and onPause and onResume forward lifecycle calls to that web view.
 */
package com.lordara.allavel.core.detail.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.sdk.resource.LayoutIds;
import app.resource.ResourceIds;

import app.util.HashUtils;

import app.webdetail.WebDetailActivity;

import com.lordara.ad.data.AdData;
import com.lordara.allavel.core.newweb.LiteWebView;

import app.log.Logger;
import lib.dialog.MoreDialogFragment;
import lib.dialog.MoreDialogListener;

import news.model.NewsItem;

public class LandingPageActivity extends WebDetailActivity implements View.OnClickListener {

	private static final String TAG = LandingPageActivity.class.getSimpleName();

	private ImageButton closeButton;
	private ImageButton backButton;
	private ImageView moreButton;
	private boolean paused = false;

	/**
	 * Packs the ad card, landing URL and callback id into the intent; any exception, such as the
	 * Parcelable cast failing, is logged by message and no page opens.
	 */
	public static void start(Activity activity, AdData adCard, String adUrl, long newsCallbackId) {
		try {
			Intent intent = new Intent(activity, LandingPageActivity.class);
			intent.putExtra("ad_card", (Parcelable) adCard);
			intent.putExtra("url", adUrl);
			intent.putExtra("cid", newsCallbackId);
			activity.startActivity(intent);
		} catch (Exception e) {
			Logger.error(TAG, e.getMessage());
		}
	}

	@Override
	public void onPageLoaded(WebView view, String url) {
		// The close button appears only once the web view has history to go back through; the null
		// check covers a load reported before closeButton is assigned in initListeners.
		if (webView.canGoBack() && null != closeButton) {
			closeButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void createPresenter() {
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.news_activity_ad_page;
	}

	@Override
	public boolean shouldOverrideUrl(WebView view, String url) {
		return false;
	}

	@Override
	protected int getToolbarLayoutId() {
		return -1;
	}

	@Override
	protected void parseIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			NewsItem adData = (AdData) intent.getParcelableExtra("ad_card");
			url = intent.getStringExtra("url");
			// adPosition is set from the URL first and then overridden by the ad type: video or
			// video_live gives 2, advertisement or an empty type gives 3, and any other type gives
			// 1; with no ad and no URL it keeps its earlier value.
			if(!TextUtils.isEmpty(url)){
				//点击跳转展示页URL，进行记录
				HashUtils.recordUrl(url);//跳转展示页UR记录
				adPosition = 3;
			}
			if (adData != null) {
				if ("video_live".equals(adData.type) || "video".equals(adData.type)) {
					adPosition = 2;
				} else {
					if ("advertisement".equals(adData.type) || TextUtils.isEmpty(adData.type)) {
						adPosition = 3;
					} else {
						adPosition = 1;
					}
				}

				//点击跳转展示页URL，进行记录
				HashUtils.recordUrl(url);//跳转展示页UR记录
			}
		}
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		closeButton = (ImageButton) findViewById(ResourceIds.closeBtn);
		closeButton.setOnClickListener(LandingPageActivity.this);
		backButton = (ImageButton) findViewById(ResourceIds.btnBack);
		backButton.setOnClickListener(LandingPageActivity.this);
		moreButton = (ImageView)findViewById(ResourceIds.more_button);
		moreButton.setOnClickListener(this);
		// webView is reassigned to the web_container view after the base setup, and cookies are
		// then enabled on the app-wide CookieManager.
		webView = (LiteWebView) findViewById(ResourceIds.web_container);
		CookieManager.getInstance().setAcceptCookie(true);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.closeBtn) {
			finish();
		} else if (v.getId() == ResourceIds.more_button){
			MoreDialogFragment fragment = new MoreDialogFragment();
			fragment.show(getSupportFragmentManager(),null);
			fragment.setOnItemSelectedListener(new MoreDialogListener() {
				@Override
				public void onItemSelected(int id) {
					// Only item 1 from the more dialog reloads the page; other ids are ignored.
					if (id == 1) {
						webView.reload();
					}
				}
			});
		} else if (v.getId() == ResourceIds.btnBack) {
			// Back walks the web history first and closes the screen only when none is left.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
		}
	}

	@Override
	public void onPause() {
		if (webView != null) {
			paused = true;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && webView != null) {
				webView.onPause();
			}
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (webView != null) {
			if (paused) {
				paused = false;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				webView.onResume();
			}
		}
	}

}
