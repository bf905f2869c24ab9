/*
 * Shows a web page in a CommonWebView and mirrors its state in native views: title, loading bar,
 * no-network panel, back and close buttons, and a shop bar. WebPagePresenter, built from the
 * BaseTabBean in the arguments, drives it through the WebPageView methods. hideLoading creates the
 * web view, installs the bridges and clients, and loads the presenter's url; clearWebCache
 * destroys it, so every access to webView checks for null. The clients show JS dialogs natively,
 * route custom links, attach the "view" and "account" bridges only on app pages, and pass file
 * chooser results back through showSelectedImages.
 */
package com.raltatro.tielement.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.base.fragment.LazyMvpFragment;

import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.channel.BaseTabBean;
import com.qualerix.commonlibrary.util.ContextUtils;
import com.qualerix.commonlibrary.util.ToastUtils;
import com.qualerix.commonlibrary.util.StringUtils;
import com.qualerix.commonlibrary.widget.CommonWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WebFragment extends LazyMvpFragment<WebPagePresenter> implements WebPageView {
    ImageView mIvBack;
    ImageView mIvClose;
    TextView mTvTitle;
    Toolbar mAppBar;
    LinearLayout mNoNetwork;
    ProgressBar mLoading;
    FrameLayout mContainer;
    ImageView mIvShadow;
    ImageView mIvRefreshShop;
    ImageView mIvCloseShop;
    LinearLayout mLayoutShop;
    /**
     * Null until hideLoading builds it and again after clearWebCache; the methods that touch it
     * check for null first.
     */
    private CommonWebView webView;
    /**
     * Read from the arguments in onAttach and sent as the Referer header when a tenpay page is
     * loaded.
     */
    private String referer;
    /**
     * Pending callback from onShowFileChooser. showSelectedImages answers it once and then clears
     * it.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * The bean is stored in the arguments under "channels_bean", so it survives recreation and
     * createPresenter can read it.
     */
    public static WebFragment newInstance(BaseTabBean model) {
        Bundle args = new Bundle();
        args.putParcelable("channels_bean", model);

        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @NonNull
    @Override
    public WebPagePresenter createPresenter() {
        // Assumes the fragment was made by newInstance; otherwise there are no arguments to read
        // the bean from.
        BaseTabBean bean = getArguments().getParcelable("channels_bean");
        return new WebPagePresenter(this, bean);
    }

    @Override
    public void setNavBackVisible(boolean visible) {
        if (mIvBack != null) {
            mIvBack.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void initWebView() {
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Returning true tells WebView the alert is handled here; the page waits until
                // result.confirm is called from the dialog button.
                if (ContextUtils.isValid(getContext())) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("Alert")
                            .setMessage(message)
                            .setPositiveButton(R.string.sure, (dialog, which) -> result.confirm())
                            .show();
                }
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                // Sure confirms and cancel cancels, which gives the page's confirm() a true or
                // false answer.
                if (ContextUtils.isValid(getContext())) {
                    new AlertDialog.Builder(getContext())
                            .setTitle("Confirm")
                            .setMessage(message)
                            .setPositiveButton(R.string.sure, (dialog, which) -> result.confirm())
                            .setNegativeButton(R.string.cancel, (dialog, which) -> result.cancel()).show();
                }
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                presenter.onPageProgress(view, newProgress);
                // The loading bar hides once progress reaches 80, e.g. at 85, without waiting for
                // onPageFinished.
                if (newProgress >= 80) {
                    if (mLoading != null) {
                        mLoading.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty title hides the title view instead of showing blank text.
                if (!StringUtils.isEmpty(title)) {
                    mTvTitle.setText(title);
                    mTvTitle.setVisibility(View.VISIBLE);
                } else {
                    mTvTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is kept until images arrive in showSelectedImages. Returning true
                // makes WebView wait for that answer instead of using its default behaviour.
                WebFragment.this.filePathCallback = filePathCallback;
                presenter.requestCameraPermission();
                return true;
            }
        };
        webView.setWebViewClient(new SchemeWebViewClient() {
            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                // Form resubmission is always allowed by sending the resend message.
                resend.sendToTarget();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the loading bar and lets the presenter react to the finished page.
                mLoading.setVisibility(View.INVISIBLE);
                presenter.onPageLoaded(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 on, errors are handled by the WebResourceRequest overload
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return;
                // Swaps the page for the no-network panel; tapping that panel calls reloadPage.
                mLoading.setVisibility(View.INVISIBLE);
                webView.setVisibility(View.INVISIBLE);
                mNoNetwork.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return;
                }
                // Only failures of the main frame show the no-network view
                if (!request.isForMainFrame()) return;
                mLoading.setVisibility(View.INVISIBLE);
                webView.setVisibility(View.INVISIBLE);
                mNoNetwork.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so no page with a certificate error is shown.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Only the app's own pages get the bridges, which hand out the token and user id,
                // open app routes and download files
                if (SchemeWebViewClient.isAppPage(url)) {
                    addJsObject(new WebJsBridge(WebFragment.this, presenter), "view");
                    addJsObject(new WebAppInfoBridge(), "account");
                } else {
                    // Removing both names on other origins undoes bridges added earlier for an app
                    // page or by hideLoading, since the same web view is reused across
                    // navigations.
                    webView.removeJavascriptObject("view");
                    webView.removeJavascriptObject("account");
                }
                // Each page start resets the views to the loading state, which also clears an
                // earlier error panel.
                mLoading.setVisibility(View.VISIBLE);
                mNoNetwork.setVisibility(View.INVISIBLE);
                webView.setVisibility(View.VISIBLE);
                presenter.onPageShown();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                // Urls that do not start with "http" (https starts with it too) and have a scheme
                // go to an outside app through ACTION_VIEW. Such a link is consumed even when no
                // app can open it; without a scheme it falls through.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    Uri uri = Uri.parse(url);
                    if (!StringUtils.isEmpty(uri.getScheme())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        return true;
                    }
                }

                // Tenpay payment pages are loaded here with the Referer header set to the referer
                // read in onAttach.
                if (url.contains("https://wx.tenpay.com")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", referer);
                    view.loadUrl(url, extraHeaders);
                    return true;
                }

                return false;
            }
        });
        webView.setWebChromeClient(wvcc);
        // Downloads are not handled in the web view; their url goes to presenter.openExternalLink.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> presenter.openExternalLink(url));
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
    }

    /**
     * True only when the host is WebActivity; in other hosts, close, back-to-finish, title and nav
     * bar behave differently.
     */
    public boolean isInWebActivity() {
        Activity activity = getActivity();

        if (activity instanceof WebActivity) {
            return true;
        }

        return false;
    }

    /**
     * Web history comes first; with no history left, only a WebActivity host is finished, and
     * other hosts are left open.
     */
    public void goBack() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else if (isInWebActivity()) {
                getActivity().finish();
            }
        }
    }

    @Override
    protected void initView(View view) {
        //非Web容器下隐藏导航条
        setNavBarVisible(isInWebActivity());

        // The shop bar shows only when the presenter reports the page came from the mall.
        updateShopVisibility();
        bindClickListeners();
    }

    public void closeActivity() {
        if (isInWebActivity()) {
            getActivity().finish();
        }
    }

    private void bindClickListeners() {
        mIvBack.setOnClickListener(v -> goBack());
        mNoNetwork.setOnClickListener(v -> reloadPage());
        mIvClose.setOnClickListener(v -> closeActivity());
        mIvCloseShop.setOnClickListener(v -> closeActivity());
        mIvRefreshShop.setOnClickListener(v -> reloadPage());
    }

    /**
     * Restores the same view state as onPageStarted, so the no-network panel hides at once instead
     * of after the reload starts.
     */
    private void reloadPage() {
        if (webView != null) {
            webView.reload();
            mLoading.setVisibility(View.VISIBLE);
            mNoNetwork.setVisibility(View.INVISIBLE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    private void updateShopVisibility() {
        mLayoutShop.setVisibility(presenter.isFromMall() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNavBarVisible(boolean visible) {
        // The shadow follows the toolbar's visibility.
        mAppBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        mIvShadow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WebActivity forwards its results here, and they go on to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Reads the value that setPayReferer stored in the arguments before the fragment was
        // added; with no arguments, referer stays null.
        Bundle args = getArguments();
        if (args != null) {
            referer = args.getString("payReferer");
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter clears web state before the base class tears down the views.
        presenter.clearWebState();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before hideLoading has created the web view, neither the presenter nor the view is told
        // about the pause.
        if (webView != null) {
            presenter.onPageStopped();
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            presenter.onPageShown();
            webView.onResume();
            // Calls the page's "visibilityappear" handler with no arguments; onStop calls
            // "visibilitydisappear" to mark the opposite change.
            webView.callHandler("visibilityappear", new Object[0]);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webView != null) {
            webView.callHandler("visibilitydisappear", new Object[0]);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading state is reset each time the view is created, including after a fragment is
        // recreated.
        presenter.resetLoadingState();
    }

    /**
     * Exposes o to page scripts under the name as; does nothing while webView is null.
     */
    public void addJsObject(Object o, String as) {
        if (webView != null) {
            webView.addJavascriptObject(o, as);
        }
    }

    @Override
    public void showSelectedImages(ArrayList<Uri> selectedImages) {
        // A null list tells WebView the choice was cancelled; otherwise the list becomes an array,
        // e.g. two Uris give a two-element array. Clearing the callback afterwards makes a later
        // call do nothing.
        if (filePathCallback != null) {
            if (selectedImages == null) {
                filePathCallback.onReceiveValue(null);
            } else {
                Uri[] uris = new Uri[0];
                uris = selectedImages.toArray(uris);
                filePathCallback.onReceiveValue(uris);
            }
            filePathCallback = null;
        }
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        // Lets the presenter post UI work through the host activity.
        getActivity().runOnUiThread(runnable);
    }

    @Override
    public void showToast(String content) {
        ToastUtils.showToast(content);
    }

    @Override
    public void setTitle(String title) {
        // Titles from the presenter show only inside WebActivity; other hosts hide the title view.
        if (isInWebActivity()) {
            mTvTitle.setText(title);
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // The close button shows only inside WebActivity and only when the presenter reports it
        // should be shown.
        boolean hideCloseButton = (!isInWebActivity() || !presenter.isCloseButtonShown());
        mIvClose.setVisibility(hideCloseButton ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Index 0 places the web view beneath the container's other children. Both bridges are
        // added before initWebView sets the clients, then the presenter's url is loaded.
        webView = new CommonWebView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContainer.addView(webView, 0, params);
        addJsObject(new WebJsBridge(this, presenter), "view");
        addJsObject(new WebAppInfoBridge(), "account");
        initWebView();
        loadUrl(presenter.getUrl());
    }

    public void loadUrl(String url) {
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void showMenuItem(String s) {
        // Removes the JavaScript object registered under the name s, if the web view exists.
        if (webView != null) {
            webView.removeJavascriptObject(s);
        }
    }

    @Override
    public void setPageHeight(int height, String key) {
    }

    @Override
    public void clearWebCache() {
        if (webView != null) {
            // The web view is detached from its parent before stopping and destroying it. The
            // field is then nulled so later calls skip it, and only hideLoading can build a new
            // one.
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    public void setPayReferer(String payReferer) {
        // Takes effect only before onAttach reads the arguments; without arguments the value is
        // dropped.
        Bundle args = getArguments();
        if (args != null) {
            args.putString("payReferer", payReferer);
        }
    }
}
