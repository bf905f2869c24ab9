// A small stand-in for TUIKit 4.x (MessageInfoUtil), written for this project's calls: text messages
// built for sending, and stored messages turned into MessageInfo for the chat list.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.List;

/**
 * Every message built or converted here gets the text type, and a non-text first element gives
 * empty text, unlike TUIKit, which also converts image, sound, file and other elements.
 */
public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String message) {
        TIMMessage timMessage = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(message);
        timMessage.addElement(elem);
        MessageInfo info = new MessageInfo();
        info.setId(timMessage.getMsgId());
        info.setSelf(true);
        info.setFromUser(TIMManager.getInstance().getLoginUser());
        info.setMsgTime(timMessage.timestamp());
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        info.setExtra(message);
        info.setTIMMessage(timMessage);
        return info;
    }

    /** A stored (sent) message; its text is the extra. */
    public static MessageInfo TIMMessage2MessageInfo(TIMMessage timMessage, boolean isGroup) {
        MessageInfo info = new MessageInfo();
        info.setId(timMessage.getMsgId());
        info.setFromUser(timMessage.getSender());
        info.setSelf(timMessage.isSelf());
        info.setGroup(isGroup);
        info.setMsgTime(timMessage.timestamp());
        info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
        info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
        TIMElem elem = timMessage.getElement(0);
        info.setExtra(elem instanceof TIMTextElem ? ((TIMTextElem) elem).getText() : "");
        info.setTIMMessage(timMessage);
        return info;
    }

    public static List<MessageInfo> TIMMessages2MessageInfos(List<TIMMessage> timMessages, boolean isGroup) {
        List<MessageInfo> infos = new ArrayList<>();
        if (timMessages != null) {
            for (TIMMessage timMessage : timMessages) {
                infos.add(TIMMessage2MessageInfo(timMessage, isGroup));
            }
        }
        return infos;
    }
}
