/*
 * News detail screen built on WebDetailActivity: parseIntent reads style, news_url, docid and the
 * card NewsItem from the intent, lets the card fill url and docId only where the extras left them
 * empty, and then picks adPosition from docId. initViews binds webView to the LiteWebView in
 * web_container, and shouldOverrideUrl returns true for every URL.
 */
package lib.base;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import app.resource.ResourceIds;
import app.webdetail.WebDetailActivity;

import com.lordara.allavel.core.newweb.LiteWebView;

import news.model.NewsItem;

/**
 * 资讯详情页基类：从 Intent 取文章（docid、style、news_url 或整条 card），在 WebView 中打开
 */
public abstract class BaseActivity<P extends BasePresenter> extends WebDetailActivity<P> {

    /**
     * 0 全屏，1 普通
     */
    protected int displayMode = 1;
    protected int style;
    protected String docId;
    protected NewsItem newsItem;

    @Override
    protected void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // style is 0 when the extra is missing; docId and url stay null and the card may be null.
        style = intent.getIntExtra("style", 0);
        url = intent.getStringExtra("news_url");
        docId = intent.getStringExtra("docid");
        newsItem = intent.getParcelableExtra("card");
        if (newsItem != null) {
            // Explicit extras win: with news_url set, the card's url is ignored; without it, the
            // card's url is used.
            if (TextUtils.isEmpty(url)) {
                url = newsItem.url;
            }
            if (TextUtils.isEmpty(docId)) {
                docId = newsItem.id;
            }
        }
        // 倒计时与奖励按内容类型：1 图文，2 视频（文章 id 含 "V_"）
        adPosition = docId != null && docId.contains("V_") ? 2 : 1;
    }

    @Override
    protected void initViews() {
        // The cast expects web_container to be a LiteWebView.
        webView = (LiteWebView) findViewById(ResourceIds.web_container);
    }

    /**
     * 切换全屏：fullscreen 为当前是否全屏，true 退出全屏（displayMode 1），false 进入全屏（displayMode 0）
     */
    public void setFullScreen(boolean fullscreen) {
        displayMode = fullscreen ? 1 : 0;
    }

    @Override
    public void onPageLoaded(WebView view, String url) {
    }

    /**
     * 页内链接已由 WebDetailActivity 打开对应页面，本页不再加载
     */
    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        return true;
    }
}
