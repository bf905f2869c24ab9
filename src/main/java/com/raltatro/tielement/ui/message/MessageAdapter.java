/*
 * Binds each ConversationInfo to one item_message row. The title becomes the nickname, the last
 * message's extra is rendered as HTML next to its formatted time, the first icon URL becomes the
 * avatar, and the unread count goes on a badge. A missing last message, extra or icon list becomes
 * an empty string, so rows without history still bind.
 */
package com.raltatro.tielement.ui.message;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.baselibrary.widget.BadgeView;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.Date;
import java.util.List;

/**
 * 会话列表适配器
 */
public class MessageAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public MessageAdapter(@Nullable List<ConversationInfo> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConversationInfo item) {

        Context context = MyApplication.getAppContext();
        //联系人昵称&最新消息内容以及时间
        String nickname;//联系人昵称
        CharSequence messageContent;//最新消息内容
        String messageTime;
        MessageInfo lastMsg = item.getLastMessage();
        if (lastMsg != null) {
            // The extra's toString is parsed as HTML so that tags in it show as styling, and a
            // null extra shows nothing.
            messageContent = lastMsg.getExtra() != null
                    ? Html.fromHtml(lastMsg.getExtra().toString())
                    : "";
            // getMsgTime is treated as seconds and multiplied into milliseconds for Date: 60
            // becomes 60000 ms. The 1000L keeps this in long arithmetic so large second counts do
            // not overflow int.
            messageTime = DateTimeUtil.getTimeFormatText(new Date(lastMsg.getMsgTime() * 1000L));
        } else {
            messageContent = "";
            messageTime = "";
        }
        nickname = item.getTitle();

        //显示到对应的UI
        helper.setText(R.id.tv_nickname, nickname)
                .setText(R.id.tv_time, messageTime)
                .setText(R.id.tv_last_message, messageContent);

        ImageView iconView = helper.getView(R.id.iv_header);
        List<Object> iconUrlList = item.getIconUrlList();
        String headerUrl = "";
        // Only the first icon is used; an empty list or a null first element passes an empty URL
        // to the loader.
        if (iconUrlList != null && iconUrlList.size() > 0) {
            Object o = iconUrlList.get(0);
            headerUrl = o != null ? o.toString() : "";
        }
        ImageLoader.loadUrlWithPlaceholder(context, headerUrl, iconView, 10);

        BadgeView badgeView = helper.getView(R.id.tv_red_dot);
        // The unread count comes straight from the conversation, and the badge itself decides how
        // a count of zero is shown.
        badgeView.setBadgeCount(item.getUnRead());

    }
}
