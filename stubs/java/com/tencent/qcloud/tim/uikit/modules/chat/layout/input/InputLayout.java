// A small stand-in for TUIKit 4.x (InputLayout, the chat input bar), written for this project's calls:
// a plain horizontal layout and the handler a typed message is given to.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class InputLayout extends LinearLayout {

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }
}
