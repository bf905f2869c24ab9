/*
 * Copies the launching intent's "auth" string extra into InvitationActivity.auth when ARouter
 * injects the activity; getStringExtra yields null when no such extra was put, so the field can
 * end up null.
 */
package com.raltatro.tielement.ui.invitation;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvitationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvitationActivity substitute = (InvitationActivity)target;
    substitute.auth = substitute.getIntent().getStringExtra("auth");
  }
}
