package app.res;

/**
 * 资源id，即应用的 R（com.raltatro.tielement.R）
 */
public final class R {

    public static final class layout {
        public static final int fragment_channels = com.raltatro.tielement.R.layout.fragment_channels;
        public static final int view_channel_tab = com.raltatro.tielement.R.layout.view_channel_tab;
    }

    public static final class id {
        public static final int viewpager = com.raltatro.tielement.R.id.viewpager;
        public static final int tabs = com.raltatro.tielement.R.id.tabs;
        public static final int tabs_root = com.raltatro.tielement.R.id.tabs_root;
        public static final int custom_indicator = com.raltatro.tielement.R.id.custom_indicator;
        public static final int tab_divider = com.raltatro.tielement.R.id.tab_divider;
        public static final int text = com.raltatro.tielement.R.id.text;
        public static final int tab_icon = com.raltatro.tielement.R.id.tab_icon;
        public static final int layout_tab = com.raltatro.tielement.R.id.layout_tab;
        public static final int red_dot = com.raltatro.tielement.R.id.red_dot;
        public static final int tv_red_dot = com.raltatro.tielement.R.id.tv_red_dot;
    }

    public static final class color {
        public static final int tab_text_color = com.raltatro.tielement.R.color.tab_text_color;
        public static final int tab_text_sel_color = com.raltatro.tielement.R.color.tab_text_sel_color;
        public static final int tab_divider_color = com.raltatro.tielement.R.color.tab_divider_color;
        public static final int transparent = com.raltatro.tielement.R.color.transparent;
    }

    public static final class dimen {
        public static final int tab_height = com.raltatro.tielement.R.dimen.tab_height;
        public static final int tab_divider_height = com.raltatro.tielement.R.dimen.tab_divider_height;
        public static final int tab_indicator_bottom_margin = com.raltatro.tielement.R.dimen.tab_indicator_bottom_margin;
        public static final int indicator_height = com.raltatro.tielement.R.dimen.indicator_height;
    }

    public static final class drawable {
        public static final int bg_indicator = com.raltatro.tielement.R.drawable.bg_indicator;
    }
}
