/*
 * Re-exports the news toolbar layout id from the app's generated R class.
 */
package app.resource;

import com.raltatro.tielement.R;

/**
 * 资讯 SDK 的布局
 */
public final class LayoutResourceIds {
    public static final int news_toolbar_common_layout = R.layout.news_toolbar_common_layout;
}
