// A small stand-in for TUIKit 4.x (GroupInfo: a group chat's ChatInfo), written for this project's calls.
package com.tencent.qcloud.tim.uikit.modules.group.info;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class GroupInfo extends ChatInfo {

    public GroupInfo() {
        setType(TIMConversationType.Group);
    }
}
