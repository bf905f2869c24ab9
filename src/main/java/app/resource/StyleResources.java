/*
 * Re-exports the news_SimpleDialog style id from the app's generated R class.
 */
package app.resource;

import com.raltatro.tielement.R;

/**
 * 资讯 SDK 控件的样式
 */
public final class StyleResources {
    public static final int news_SimpleDialog = R.style.news_SimpleDialog;
}
