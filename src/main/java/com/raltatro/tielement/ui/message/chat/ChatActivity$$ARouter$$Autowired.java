/*
 * Sets ChatActivity.chatInfo by reading the Serializable extra "bean" from the activity's
 * launching intent and casting it to ChatInfo; when the extra is absent, chatInfo becomes null.
 */
package com.raltatro.tielement.ui.message.chat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatActivity substitute = (ChatActivity)target;
    substitute.chatInfo = (ChatInfo)substitute.getIntent().getSerializableExtra("bean");
  }
}
