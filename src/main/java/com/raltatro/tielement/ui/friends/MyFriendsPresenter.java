/*
 * Drives the friends screen. It gives the channel page base a tab layout, list dividers and three
 * feed sources. In onCreate it shows the tab fragment in the activity's container and starts two
 * requests. One fills the per-tab count badges, and the other sets the speed text and tip through
 * FriendsView. It also offers help, invite and chat navigation for the activity to call. destroy
 * cancels the two requests.
 */
package com.raltatro.tielement.ui.friends;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.channel.tabs.BaseChannelPage;
import app.channel.tabs.ChannelTabFragment;
import app.channel.tabs.ChannelTabPresenterImpl;
import app.feed.data.FeedDataSource;
import app.ui.divider.DividerDecoration;

import com.raltatro.tielement.R;
import com.raltatro.tielement.feed2.MyFriendFeedLoader;
import com.raltatro.tielement.channel.ChannelSource;
import com.raltatro.tielement.channel.ChannelSourceImpl;
import com.raltatro.tielement.detail.DetailApi;
import com.raltatro.tielement.detail.DetailService;
import com.raltatro.tielement.api.group.GroupApi;
import com.raltatro.tielement.api.group.GroupApiImpl;
import com.raltatro.tielement.model.user.UserContract;
import com.raltatro.tielement.model.user.UserPresenter;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.raltatro.tielement.util.FeedFooterHelper;
import com.google.android.material.tabs.TabLayout;
import com.qualerix.baselibrary.feed.bean.channel.ChannelBean;
import com.qualerix.baselibrary.feed.ui.feed.FeedPresenter;
import com.qualerix.commonlibrary.util.AppContext;
import com.qualerix.commonlibrary.util.DimenUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFriendsPresenter extends BaseChannelPage<FriendsView> implements FriendsPageContract {

    /**
     * Used only by openFriendChat, to fetch the friend to chat with.
     */
    private final UserContract friendModel=new UserPresenter();
    private final ChannelSource channelModel=new ChannelSourceImpl();
    private final GroupApi friendCountModel=new GroupApiImpl(); //好友⼈数信息
    private final DetailApi speedModel=new DetailService();

    public MyFriendsPresenter(String id) {
        super(id);
    }

    @Override
    public ChannelTabFragment.TabConfig configureTabs(ChannelTabFragment.TabConfig config) {
        // Each tab shows its channel name. The divider is hidden only on the last tab: with a
        // count of 3, position 2 loses it.
        config.setCustomTabLayout(R.layout.tab_view_my_friends, (tab, channelBean, count, position) -> {
            TextView tvTitle = tab.findViewById(R.id.tv_title);
            tvTitle.setText(channelBean.getName());
            if (position==count-1){
                tab.findViewById(R.id.view_divider).setVisibility(View.GONE);
            }
        });
        config.setTabHeight(DimenUtils.dpToPx(65));
        super.configureTabs(config);
        return config;
    }

    @Override
    public DividerDecoration.DividerStyle createDividerStyle(int position, FeedPresenter prev, FeedPresenter next) {
        DividerDecoration.DividerStyle dividerStyle = new DividerDecoration.DividerStyle();
        // Every divider has 8dp above it and the f5 color as its end color; position and the
        // neighbouring feeds do not change it.
        dividerStyle.top=DimenUtils.dpToPx(8);
        dividerStyle.endColor= ContextCompat.getColor(AppContext.getContext(), R.color.f5);
        return dividerStyle;
    }

    @Override
    public List<FeedDataSource> buildFeeds(List<ChannelBean> channels) {
        // The channels argument is ignored. There are always three sources in the order all, cer,
        // notCer, and the badge indexes 0, 1 and 2 in onCreate follow this order.
        List<FeedDataSource> feedDataSources=new ArrayList<>();
        feedDataSources.add(new MyFriendFeedLoader("all"));
        feedDataSources.add(new MyFriendFeedLoader("cer"));
        feedDataSources.add(new MyFriendFeedLoader("notCer"));
        return feedDataSources;
    }

    @Override
    public List<ChannelBean> getChannels() {
        return channelModel.getDiscoverChannels();
    }

    @Override
    public void attachFragment(ChannelTabFragment fragment, ChannelTabPresenterImpl presenter) {
        super.attachFragment(fragment, presenter);
        //设置底部提示
        FeedFooterHelper.getInstance().applyFooterToTabs(presenter,R.color.f5);
    }

    /**
     * Writes badge into tv_number in the tab's custom view. If the tab at idx or its custom view
     * does not exist, the call does nothing.
     */
    public void setTabBadge(int idx, int badge) {
        //首先拿到TabLayout，然后通过位置获得我们自定义的View,然后找到我们自定义View里面对应id的控件即可
        ChannelTabFragment fragment = getTabFragment();
        TabLayout tabLayout = fragment.getTabLayout();
        TabLayout.Tab tab = tabLayout.getTabAt(idx);
        if (tab!=null){
            View customView = tab.getCustomView();
            if (customView!=null){
                TextView tvNumber = customView.findViewById(R.id.tv_number);
                tvNumber.setText(String.valueOf(badge));
            }
        }
    }

    public void openHelpPage(){
        AppRouter.openWebUrl("https://app.example/help/friend");
    }

    @Override
    public void destroy() {
        super.destroy();
        // Only the two requests started in onCreate are cancelled here.
        speedModel.cancel();
        friendCountModel.cancel();
    }

    public void openInvite() {
        AppRouter.openActivityImage();
    }

    public void openFriendChat(){
        friendModel.fetchFriends((success, bean, response, error) -> {
            if (success && bean!=null){
                // Casts the view to AppCompatActivity, so it must run while attached to the
                // activity. Only a successful, non-null result opens the chat, using the friend's
                // id and nickname.
                AppRouter.openChatWithInfo((AppCompatActivity)getView(),bean.getId(),bean.getNickName(),false);
            }
        });
    }

    public void onCreate() {
        // The tab fragment is shown first so that the tabs exist when the badge callback calls
        // setTabBadge.
        showTabFragment(R.id.container, mView.getSupportFragmentManager());
        friendCountModel.getGroupDetail((success, bean, response, error) -> {
            if (success&&bean!=null){
                // Counts go to tabs 0, 1 and 2 in the all, cer, notCer order; a failed request
                // leaves the badges unset.
                setTabBadge(0,bean.getAllNum());
                setTabBadge(1,bean.getCerNum());
                setTabBadge(2,bean.getNotCerNum());
            }
        });
        speedModel.fetchDetail((success, bean, response, error) -> {
            if (success&&bean!=null){
                // If this request fails, the activity's "--" placeholder stays.
                mView.setSpeedText(bean.getAddSpeed());
                mView.setSpeedTip(bean.getAddSpeedMsg());
            }
        });
    }
}
