/*
 * Re-exports the news_simple_dialog layout id from the app's generated R class.
 */
package app.resource;

import com.raltatro.tielement.R;

/**
 * 资讯 SDK 控件的布局
 */
public final class LayoutResources {
    public static final int news_simple_dialog = R.layout.news_simple_dialog;
}
