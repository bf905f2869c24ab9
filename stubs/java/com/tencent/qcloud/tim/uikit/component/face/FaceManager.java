// A small stand-in for TUIKit 4.x (FaceManager), written for this project's calls. The stand-in has no
// emoji pack, so a message's text is shown as it is.
package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.TextView;

public class FaceManager {

    public static void handlerEmojiText(TextView comment, String content, boolean typing) {
        comment.setText(content);
    }
}
