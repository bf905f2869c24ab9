package app.res.strings;

import com.raltatro.tielement.R;

/**
 * 布局资源id，即应用的 R.layout
 */
public final class LayoutRes2 {
    public static final int activity_base = R.layout.activity_base;
    public static final int fragment_feeds = R.layout.fragment_feeds;
    public static final int view_no_network = R.layout.view_no_network;
    public static final int view_loadmore_footer = R.layout.view_loadmore_footer;
    public static final int view_pullrefresh_header = R.layout.view_pullrefresh_header;
}
