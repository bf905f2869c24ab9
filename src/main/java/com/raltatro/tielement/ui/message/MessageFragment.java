/*
 * Message tab screen showing a pull-to-refresh list of chat conversations, with one system-message
 * row as the list header. The presenter does the loading, and the fragment exposes the adapter and
 * UI updates through MessageView. A pull calls presenter.loadAll, which fills the list through
 * setConversations, adds or updates the header through showSystemMessage, and stops the spinner
 * through finishRefresh. Tapping a row opens that chat and tapping the header opens system
 * messages; each tap also sends a report.
 */
package com.raltatro.tielement.ui.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.LazyMvpFragment;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.MessageItemBean;
import com.raltatro.tielement.bean.NewestSystemMessageBean;
import com.raltatro.tielement.report.ReportUtil;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.qualerix.baselibrary.widget.BadgeView;
import com.qualerix.commonlibrary.bean.Event;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.marker.TypeMarker;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.qualerix.commonlibrary.widget.divider.ListDividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.Date;
import java.util.List;

/**
 * 消息
 */
@TypeMarker
public class MessageFragment extends LazyMvpFragment<MessagePresenter> implements MessageView {

    /**
     * Filled by MessageFragment_ViewBinding before initView, which is why these two fields are not
     * private.
     */
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;

    private MessageAdapter adapter;
    private TextView headerTimeView;
    private TextView headerLastMessageView;
    private BadgeView headerUnreadNumView;

    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        // Events are forwarded so that login and logout changes reach the presenter.
        presenter.onReceiveEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initView(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //分割线：颜色、高度与左右边距
        ListDividerDecoration.Builder dividerBuilder = new ListDividerDecoration.Builder(getContext());
        dividerBuilder.color(ContextCompat.getColor(MyApplication.getAppContext(), R.color.e8));
        dividerBuilder.size(1);
        // Each divider is 1 high with 15 dp kept clear on the left and the right.
        dividerBuilder.margin(DimenUtils.dpToPx(15.0F), DimenUtils.dpToPx(15.0F));
        mRecyclerView.addItemDecoration(dividerBuilder.build());

        // Starts with no data; the presenter fills it via setConversations.
        adapter = new MessageAdapter(null);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            // The position is used as an index into the adapter's data list to get the tapped
            // conversation.
            ConversationInfo conversationInfo = (ConversationInfo) adapter.getData().get(position);
            openConversation(conversationInfo);
        });

        // Pull-down only: the list arrives whole, so load-more is switched off.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> presenter.loadAll());
    }

    private void openConversation(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        // isGroup picks a group chat or a one-to-one chat type for the chat screen.
        chatInfo.setType(conversationInfo.isGroup()? TIMConversationType.Group : TIMConversationType.C2C);
        String id = conversationInfo.getId();
        chatInfo.setId(id);
        chatInfo.setChatName(conversationInfo.getTitle());
        AppRouter.openChat(getActivity(),chatInfo);

        // The report is tagged gc or sc by conversation kind, together with the conversation id.
        ReportUtil.report(310005,"t",conversationInfo.isGroup()?"gc":"sc","i",id);

    }

    @Override
    public MessageAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void setConversations(List<ConversationInfo> dataSource) {
        adapter.setNewData(dataSource);
    }

    @Override
    public void showSystemMessage(NewestSystemMessageBean systemMessageBean) {
        MessageItemBean messageItem = systemMessageBean.getDetail();
        int unreadNum = systemMessageBean.getUnreadNum();

        // The header is built only on the first call, and its views are kept in fields so later
        // calls just update the text. Until then those fields are null.
        if(adapter.getHeaderLayoutCount() < 1) {

            // Inflated with the refresh layout for layout params but not attached, since
            // addHeaderView attaches it.
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_message, mSmartRefreshLayout, false);
            headerView.setOnClickListener(view -> {

                ReportUtil.report(310005,"t","sn");

                AppRouter.openSystemMessage();
            });
            TextView nicknameView = headerView.findViewById(R.id.tv_nickname);
            nicknameView.setText(R.string.system_message);

            headerLastMessageView = headerView.findViewById(R.id.tv_last_message);
            headerTimeView = headerView.findViewById(R.id.tv_time);

            adapter.addHeaderView(headerView);

            headerUnreadNumView = headerView.findViewById(R.id.tv_red_dot);
            ImageView headerIconView = headerView.findViewById(R.id.iv_header);
            //头像
            ImageLoader.loadResourceWithPlaceholder(getContext(), R.mipmap.ic_system_message, headerIconView, 10);
        }

        headerLastMessageView.setText(messageItem.getTitle());

        // publishTime is passed to Date unchanged, so it is treated as milliseconds, whereas the
        // adapter multiplies conversation times by 1000.
        String messageTime = DateTimeUtil.getTimeFormatText(new Date(messageItem.getPublishTime()));
        headerTimeView.setText(messageTime);
        headerUnreadNumView.setBadgeCount(unreadNum);
    }
}
