/*
 * An abstract activity that shows a page in a LiteWebView and runs a timed ad over it.
 * initListeners binds the progress bar, the ad containers and web_root, and adds the countdown
 * animator's listeners. loadData then sets up the WebView and loads url, so the subclass must
 * assign webView and url before it runs. When the first page finishes loading, the ad config can
 * call back to have showAd place an ad view on web_root and start the countdown. When the
 * countdown ends without being cancelled, a reward is requested, and its result expands the ad or
 * not.
 */
package app.webdetail;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.resource.BaseNewsView;
import app.resource.NewsItemLayout;
import app.resource.DataReporter;
import app.resource.AllaVel;
import app.resource.ResourceIds;

import com.lordara.allavel.core.detail.ad.LandingPageActivity;
import com.lordara.allavel.core.detail.article.news.YdNewsActivity;
import com.lordara.allavel.core.detail.article.video.YdVideoActivity;
import com.lordara.allavel.core.newweb.LiteWebChromeClient;
import com.lordara.allavel.core.newweb.LiteWebView;
import com.lordara.allavel.widget.views.AdFrameLayout;

import app.util.StringUtils;
import app.util.HashUtils;
import allavel.presenter.Presenter;
import allavel.ui.base.BaseToolbarActivity;

import java.lang.reflect.Constructor;
import java.util.List;

public abstract class WebDetailActivity<P extends Presenter> extends BaseToolbarActivity<P>
		implements LiteWebChromeClient.ChromeClientCallback {
	protected LiteWebView webView;
	protected String url;
	protected String pageTitle;
	protected ProgressBar progressBar;
	/**
	 * Passed to every ad callback; a value of 1 also makes the first page load report url to
	 * DataReporter.
	 */
	protected int adPosition;
	protected int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	/**
	 * Set only by showAd; while null, the animator listeners leave the ad alone.
	 */
	private BaseNewsView adView;
	private Object adPayload;

	protected int countdownSeconds;
	/**
	 * Runs from 0 to 1 over the countdown, and showAd sets its duration; the same animator is
	 * reused for pause, resume and restart.
	 */
	private ValueAnimator progressAnimator = ValueAnimator.ofFloat(0, 1);
	private boolean pageLoaded;
	/**
	 * Set when the animator is cancelled, which blocks the reward request and tells onResume to
	 * start the countdown again.
	 */
	private boolean countdownCancelled;
	private AdFrameLayout topAdContainer;
	private AdFrameLayout bottomAdContainer;
	private FrameLayout webRoot;

	/**
	 * Does nothing until the subclass has assigned webView, because the calls below use the field
	 * and not the parameter.
	 */
	private void setupWebView(Activity activity, LiteWebView webView) {
		if (activity == null || webView == null) {
			return;
		}
		this.webView.setBackgroundColor(0); // 设置背景透明
		this.webView.init();
		this.webView.setChromeClientCallback(this);
		this.webView.setReloadUrlListener(new LiteWebView.ReloadUrlListener() {
			@Override
			public boolean onReloadUrl() {
				WebDetailActivity.this.webView.loadUrl(WebDetailActivity.this.url);
				return true;
			}
		});
		// setMediaPlaybackRequiresUserGesture exists only from API 17, hence the version guard.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
		}

		if (!isLongClickEnabled()) {
			webView.setLongClickable(false);
			// Consuming the long click stops the WebView's own long-press handling.
			webView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					return true;
				}
			});
		}
		webView.setPageLoadListener(new LiteWebView.PageLoadListener() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// onPageFinished can fire several times per page, so this flag limits the ad
				// request and report to the first load, while title and onPageLoaded update every
				// time.
				if (!pageLoaded) {
					pageLoaded = true;

					if (1 == adPosition) {
						DataReporter.getInstance().reportIdentifier(WebDetailActivity.this.url);
					}
					// 首次加载完成后请求倒计时广告
					NewsItemLayout layout = AllaVel.getInstance().getAdConfig();
					if (layout != null) {
						layout.getCallbacks().onNewsOpened(new AllaVel.CountdownStarter() {
							@Override
							public void startCountdown(final int seconds, Object payload) {
								// isDestroyed exists only from API 17, so older versions check
								// isFinishing alone.
								if (!isFinishing()
										&& (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ||
										!isDestroyed())) {
									// The ad view class needs a public constructor that takes a
									// Context; any reflection failure is swallowed and no ad is
									// shown.
									Class<? extends BaseNewsView> cls = layout.getViewClass();
									try {
										Constructor<? extends BaseNewsView> constructor = cls.getConstructor(Context.class);
										BaseNewsView adView = constructor.newInstance(WebDetailActivity.this);
										showAd(adView, layout.getLayoutParams(), seconds, payload);
									} catch (Exception ignored) {
									}
								}
							}
						}, WebDetailActivity.this.url, adPosition);
					}

				}
				pageTitle = webView.getTitle();
				WebDetailActivity.this.onPageLoaded(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// For example, /article/V_123 opens YdVideoActivity and closes this page, while
				// /article/456 opens YdNewsActivity and keeps it; "V_" may appear anywhere in the
				// id.
				if (!StringUtils.isEmpty(url)) {
					List<String> pathSegments = Uri.parse(url).getPathSegments();
					if (pathSegments != null && pathSegments.size() > 0) {
						String path = pathSegments.get(0);
						if (!StringUtils.isEmpty(path) && path.equals("article") && pathSegments.size() > 1) {
							String id = pathSegments.get(1);
							if (id.contains("V_")) {
								YdVideoActivity.start(WebDetailActivity.this, id, 1, url);
								WebDetailActivity.this.finish();
							} else {
								YdNewsActivity.start(WebDetailActivity.this, id, 0, url);
							}
							return true;
						} else if (WebDetailActivity.this.shouldOverrideUrl(view, url)) {
							LandingPageActivity.start(WebDetailActivity.this, null, url, 0L);
						}
					} else if (WebDetailActivity.this.shouldOverrideUrl(view, url)) {
						LandingPageActivity.start(WebDetailActivity.this, null, url, 0L);
					}
				}
				// Other links open a landing page only where the subclass overrides them; otherwise
				// the WebView loads them itself (a landing page follows its own links and redirects).
				return WebDetailActivity.this.shouldOverrideUrl(view, url);
			}
		});
	}

	/**
	 * The fields are set before start because starting calls onAnimationStart, which binds
	 * adPayload to adView; 5 seconds gives a 5000 ms duration.
	 */
	private void showAd(final BaseNewsView adView, ViewGroup.LayoutParams layoutParams, int countdownSeconds, Object data) {
		this.adPayload = data;
		this.adView = adView;
		this.countdownSeconds = countdownSeconds;
		webRoot.addView(adView, layoutParams);
		progressAnimator.setDuration(countdownSeconds * 1000);
		progressAnimator.start();
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Visibility is reset on every call so the bar shows again when a new load starts; for
		// example, 50 sets the bar, and 99 or 100 hides it.
		progressBar.setVisibility(View.VISIBLE);
		if (newProgress > 98) {
			progressBar.setVisibility(View.GONE);
		} else {
			progressBar.setProgress(newProgress);
		}
	}

	public abstract void onPageLoaded(WebView view, String url);

	/**
	 * Stores the value in orientation as well as requesting it, so subclasses can read the current
	 * choice.
	 */
	public void setOrientation(boolean portrait) {
		orientation = portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	public abstract boolean shouldOverrideUrl(WebView view, String url);

	@Override
	protected void loadData() {
		setupWebView(this, webView);
		loadUrl();
	}

	@Override
	protected void initListeners() {
		// webRoot and progressBar are first assigned here, and showAd and onProgressChanged use
		// them, so these lookups must happen first.
		progressBar = (ProgressBar) findViewById(ResourceIds.progressBar);
		progressBar.setVisibility(View.VISIBLE);
		topAdContainer = (AdFrameLayout) findViewById(ResourceIds.express_top_container);
		bottomAdContainer = (AdFrameLayout) findViewById(ResourceIds.express_bottom_container);
		webRoot = (FrameLayout) findViewById(ResourceIds.web_root);

		topAdContainer.setAdVisibilityCallBack(new AdFrameLayout.AdVisibilityCallBack() {
			@Override
			public void onAdVisible(View adView) {
				// The tag gets a hash of the current time only while StringUtils.isEmpty reports
				// its text as empty, so later visibility events keep the first value.
				if (StringUtils.isEmpty("" + topAdContainer.getTag())) {
					topAdContainer.setTag(HashUtils.hash("" + System.currentTimeMillis()));
				}
			}
		});
		bottomAdContainer.setAdVisibilityCallBack(new AdFrameLayout.AdVisibilityCallBack() {
			@Override
			public void onAdVisible(View adView) {
				if (StringUtils.isEmpty("" + bottomAdContainer.getTag())) {
					bottomAdContainer.setTag(HashUtils.hash("" + System.currentTimeMillis()));
				}
			}
		});
		progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				if (adView != null) {
					// For example, 2.5 s into a 5-second countdown passes fraction 0.5 along with
					// 5.
					adView.updateProgress(animation.getAnimatedFraction(), countdownSeconds);
				}
			}
		});
		progressAnimator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
				if (adView != null) {
					adView.bindData(adPayload);
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Android calls onAnimationEnd after onAnimationCancel too, so the flag keeps a
				// cancelled countdown from requesting a reward.
				if (adView != null && !countdownCancelled) {
					NewsItemLayout layout = AllaVel.getInstance().getAdConfig();
					if (layout != null) {
						layout.getCallbacks().onRewardRequested(new AllaVel.RewardCallback() {
							@Override
							public void setRewardResult(final boolean result) {
								if (!isFinishing()
										&& (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ||
										!isDestroyed())) {
									// The result arrives asynchronously, so the activity is
									// checked again before the ad view is touched.
									adView.setExpanded(result);
								}
							}
						}, url, adPosition, adPayload);
					}
				}
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				countdownCancelled = true;
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
	}

	/**
	 * 可覆写该方法并返回 false，以禁用 WebView 的长按事件
	 */
	protected boolean isLongClickEnabled() {
		return true;
	}

	public void loadUrl() {
		// A null webView (after onDestroy) or an empty url makes this a no-op.
		if (webView != null && !StringUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}

	@Override
	public void onDestroy() {
		if (webView != null) {
			webView.destroy();
			// Clearing the field makes the later loadUrl, onPause and onResume calls skip the
			// destroyed view.
			webView = null;
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (webView != null) {
			webView.onPause();
		}
		if (progressAnimator.isStarted()) {
			// Pausing keeps the countdown position on API 19+, while older versions cancel it and
			// onResume starts it again from the beginning.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				progressAnimator.pause();
			} else {
				progressAnimator.cancel();
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (webView != null) {
			webView.onResume();
		}
		// Before API 19 the countdown was cancelled, so the flag is cleared before start;
		// otherwise the new run's end would be blocked from requesting a reward.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && progressAnimator.isPaused()) {
			progressAnimator.resume();
		} else if (countdownCancelled) {
			countdownCancelled = false;
			progressAnimator.start();
		}
	}

	/**
	 * Adds nothing beyond the superclass; the WebView and countdown are handled in onPause,
	 * onResume and onDestroy.
	 */
	@Override
	public void onStop() {
		super.onStop();
	}

}
