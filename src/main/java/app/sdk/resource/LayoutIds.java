/*
 * Re-exports the app's layout ids for the news web pages, the ad page and the common, video and
 * gallery toolbar variants as constants.
 */
package app.sdk.resource;

import com.raltatro.tielement.R;

/**
 * 资讯详情页的布局
 */
public final class LayoutIds {
    public static final int news_activity_web = R.layout.news_activity_web;
    public static final int news_activity_web2 = R.layout.news_activity_web2;
    public static final int news_activity_ad_page = R.layout.news_activity_ad_page;
    public static final int news_toolbar_common_layout = R.layout.news_toolbar_common_layout;
    public static final int news_toolbar_common_video_layout = R.layout.news_toolbar_common_video_layout;
    public static final int news_toolbar_common_gallery_layout = R.layout.news_toolbar_common_gallery_layout;
}
