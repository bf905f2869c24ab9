/*
 * Contract the channel tab fragment offers its presenter: adding tab listeners and reporting the
 * current page, plus optional tab click and tab event callbacks.
 */
package app.channel.tabs;

import android.view.View;

import app.base.lazy.LazyView;

import com.google.android.material.tabs.TabLayout;

public interface ChannelTabView extends LazyView {

    void addTabListener(TabLayout.OnTabSelectedListener onTabSelectedListener);

    int getCurrentTabIndex();

    interface TabViewBinder {
        void bindTabView(int pos, TabLayout.Tab tab, View tabView);
    }

    interface TabEventListener {
        void onTabUnselected(int pos);

        void onTabSelected(int pos);

        void onTabReselected(int pos);
    }
}
