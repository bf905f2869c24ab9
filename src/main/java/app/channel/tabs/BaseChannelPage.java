/*
 * Base presenter that owns one ChannelTabFragment and acts as its ChannelTabHost. showTabFragment
 * creates the fragment, hands it this host and adds it. The fragment later calls attachFragment,
 * which registers listeners on the fragment's presenter. Tab-selection callbacks remember the
 * names of the last selected and unselected channels, and active-state callbacks time each stay
 * and report it through onTabStatistic and then onTabActive. Subclasses override these hooks; the
 * defaults return their input unchanged or do nothing.
 */
package app.channel.tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BasePresenter;
import app.base.MvpView;
import app.base.lazy.ActiveAware;

import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.feed.bean.channel.BaseTabBean;

public abstract class BaseChannelPage<V extends MvpView> extends BasePresenter<V> implements ActiveAware, ChannelTabHost {
    protected String tabName;
    /**
     * Start time of the current active stay in milliseconds; zero means no stay is being timed.
     */
    private long tabEnterTime;
    private ChannelTabFragment tabFragment;
    private String unselectedTabName;
    private String selectedTabName;

    public BaseChannelPage(String tabName) {
        this.tabName = tabName;
    }

    @Override
    public View createEmptyView(int position, View emptyView, ImageView icon, TextView text) {
        return emptyView;
    }

    @Override
    public ChannelTabFragment.TabConfig configureTabs(ChannelTabFragment.TabConfig config) {
        return config;
    }

    @Override
    public void attachFragment(ChannelTabFragment fragment, ChannelTabPresenterImpl presenter) {
        presenter.addActiveListener(new ChannelTabPresenterImpl.TabActiveListener() {
            @Override
            public void onTabActiveChanged(int position, boolean active) {
                // Duration stays zero on activation and on a deactivation with no recorded start.
                // Otherwise, entering at 1000 ms and leaving at 4500 ms gives 3500, and the start
                // is reset so a second deactivation reports zero.
                long duration = 0;
                if (active) {
                    tabEnterTime = System.currentTimeMillis();
                } else {
                    if (tabEnterTime > 0) {
                        duration = System.currentTimeMillis() - tabEnterTime;
                        tabEnterTime = 0;
                    }
                }
                // The names passed are whatever the tab listener stored last, and are null until a
                // tab has been selected or unselected.
                onTabStatistic(active, unselectedTabName, selectedTabName, duration, position);
                onTabActive(position, active);
            }
        });
        presenter.addTabListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The channel is resolved through the tab's page, so skipped channels do not shift
                // the names.
                int position = tab.getPosition();
                BaseTabBean bean = fragment.channelAt(position);
                selectedTabName = bean.getName();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                BaseTabBean bean = fragment.channelAt(position);
                unselectedTabName = bean.getName();
            }
        });
    }

    public void showTabFragment(int contentId, FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The host must be set before the fragment creates its presenter and reaches
        // onViewCreated, since both read it.
        tabFragment = ChannelTabFragment.newInstance(tabName);
        tabFragment.setTabHost(this);
        transaction.add(contentId, tabFragment).commitAllowingStateLoss();
        tabFragment.setActive(true);
    }

    @Override
    public void setRecyclerView(int channelPosition, RecyclerView recyclerView) {

    }

    protected void onTabActive(int position, boolean active) {

    }

    protected void onTabStatistic(boolean selected, String unselectedTabName, String selectedTabName, long stayTime, int position) {

    }

    public ChannelTabFragment getTabFragment() {
        return tabFragment;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void refresh() {
        // The fragment is null until showTabFragment has run; until then refresh and setActive do
        // nothing.
        if (tabFragment != null) {
            tabFragment.getPresenter().refresh();
        }
    }

    @Override
    public void setActive(boolean active) {
        if (tabFragment != null) {
            tabFragment.setActive(active);
        }
    }
}
