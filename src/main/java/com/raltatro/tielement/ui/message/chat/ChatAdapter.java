/*
 * Renders a conversation's MessageInfo list in two layouts chosen by message type: a system row
 * whose text is parsed as HTML, and a chat row that shows either the own side or the other side.
 * convert runs for each bound row. It first decides through setTimeText whether to show a time
 * header, based on the gap to the previous item. It then fills the text through the emoji handler
 * and loads an avatar from the user session, the friendship profile or GroupMemberManager. Long
 * clicks are registered on both text views so that ChatActivity's child long-click listener can
 * copy the text.
 */
package com.raltatro.tielement.ui.message.chat;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltatro.tielement.MyApplication;
import com.raltatro.tielement.R;
import com.raltatro.tielement.bean.GroupMemberInfoBean;
import com.raltatro.tielement.h.account.UserSession;
import com.raltatro.tielement.ui.message.provider.GroupMemberManager;
import com.raltatro.tielement.widget.CustomMultipleItemRvAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.qualerix.commonlibrary.glide.ImageLoader;
import com.qualerix.commonlibrary.util.DimenUtils;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.Date;
import java.util.List;

public class ChatAdapter extends CustomMultipleItemRvAdapter<MessageInfo,BaseViewHolder> {
    public ChatAdapter(@Nullable List<MessageInfo> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<MessageInfo>() {
            @Override
            protected int getItemType(MessageInfo messageInfo) {
                // Message types from 256 up are shown with the system layout
                if (messageInfo.getMsgType() >= 256) {
                    return  1;
                }else{
                    return 0;
                }

            }

        });
        // Item type 1 maps to the system layout and 0 to the ordinary chat layout, matching the
        // values returned above.
        getMultiTypeDelegate().registerItemType(1,R.layout.item_chat_system)
                .registerItemType(0,R.layout.item_chat);
    }

    private void applyTopMargin(BaseViewHolder holder, boolean topMargin) {
        final View rootView = holder.getView(R.id.layout_root);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
        // The layout params are changed in place and then set again so the view is laid out with
        // the new margin.
        params.topMargin = topMargin ? DimenUtils.dpToPx(13.0F) : 0;
        rootView.setLayoutParams(params);
    }
    private void setTimeText(@NonNull BaseViewHolder holder, MessageInfo bean) {
        TIMMessage timMessage = bean.getTIMMessage();
        int position = holder.getAdapterPosition();
        // timestamp() is in seconds, so it is multiplied by 1000 to build a Date in milliseconds.
        String timeFormatText = DateTimeUtil.getTimeFormatText(new Date(timMessage.timestamp() * 1000));
        // The row at position 0 always shows the time, with a top margin.
        if (position > 0) {
            MessageInfo preBean = getItem(position - 1);
            TIMMessage preTimMessage = preBean.getTIMMessage();
            // If the previous message has no TIMMessage, the time is shown without a comparison
            // and the method returns.
            if (preTimMessage == null) {
                holder.setText(R.id.tv_time, timeFormatText).setGone(R.id.tv_time, true);
                applyTopMargin(holder, false);
                return;
            }
            // The time is only shown when at least five minutes passed since the previous message
            long timeInterval;
            timeInterval = timMessage.timestamp() - preTimMessage.timestamp();
            // Example: a previous message at 1000 s and this one at 1200 s give 200, which is
            // below 300, so the time is hidden and a 13 dp top margin is used. At 1400 s the gap
            // is 400, so the time is shown and the margin is 0.
            if (timeInterval < 5 * 60) {
                holder.setGone(R.id.tv_time, false);
                applyTopMargin(holder, true);
            } else {
                holder.setText(R.id.tv_time, timeFormatText).setGone(R.id.tv_time,true);
                applyTopMargin(holder, false);
            }
        } else {
            holder.setText(R.id.tv_time, timeFormatText).setGone(R.id.tv_time, true);
            applyTopMargin(holder, true);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageInfo item) {
        Context context = MyApplication.getAppContext();
        // The extra is turned into text (none gives empty text) and treated as HTML in both layouts.
        String content = item.getExtra() != null ? item.getExtra().toString() : "";
        int type = item.getMsgType();

        setTimeText(helper,item);

        if (type >= 256)
        {
            helper.setText(R.id.tv_message, Html.fromHtml(content));
        }else {
            if (item.isSelf()) {
                helper
                        .setGone(R.id.layout_myself,true)
                        .setGone(R.id.layout_other,false);

                com.tencent.qcloud.tim.uikit.component.face.FaceManager.handlerEmojiText((TextView) helper.getView(R.id.tv_message_myself), Html.fromHtml(content).toString(), false);
                ImageView iv = helper.getView(R.id.iv_header_myself);
                ImageLoader.loadUrlWithPlaceholder(context,UserSession.getInstance().getUserInfo().getAvatar(), iv, 10);
                // setGone shows the view when its flag is true, so the progress bar appears only
                // for status 1 and the status icon only for status 3.
                helper.setGone(R.id.pb_sending_myself, item.getStatus() == 1);
                helper.setGone(R.id.iv_status_myself, item.getStatus() == 3);

                if (!item.isGroup()) {
                    // A one-to-one message shows read when the peer has read it or its custom int
                    // is 1, and unread otherwise; group messages hide this label.
                    helper.setText(R.id.tv_message_state, (item.getTIMMessage().isPeerReaded() || item.getTIMMessage().getCustomInt() == 1? R.string.has_read : R.string.unread)).setVisible(R.id.tv_message_state, true);
                } else {
                    helper.setGone(R.id.tv_message_state,false);
                }
            } else {
                helper
                        .setGone(R.id.layout_myself,false)
                        .setGone(R.id.layout_other,true);

                com.tencent.qcloud.tim.uikit.component.face.FaceManager.handlerEmojiText((TextView) helper.getView(R.id.tv_message_other), Html.fromHtml(content).toString(), false);

                // Stays empty when no profile or member is found, so the image loader gets an
                // empty URL along with the placeholder argument.
                String faceUrl = "";
                if (!item.isGroup()) {
                    TIMUserProfile timUserProfile = TIMFriendshipManager.getInstance().queryUserProfile(item.getFromUser());
                    if (timUserProfile != null) {
                        faceUrl = timUserProfile.getFaceUrl();
                    }
                } else {
                    GroupMemberInfoBean member = GroupMemberManager.getInstance().getMemberInfo(item.getFromUser());
                    if (member != null) {
                        faceUrl = member.getAvatar();
                    }
                }
                ImageView iv = helper.getView(R.id.iv_header_other);
                ImageLoader.loadUrlWithPlaceholder(context,faceUrl,iv, 10);

            }
        }

        // Registered on every row so that the activity's listener receives long presses on either
        // text view.
        helper.addOnLongClickListener(R.id.tv_message_myself)
                .addOnLongClickListener(R.id.tv_message_other);

    }
}
