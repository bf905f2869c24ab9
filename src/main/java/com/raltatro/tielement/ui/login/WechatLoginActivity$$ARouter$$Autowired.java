/*
 * Copies the launching intent's "auth" string extra into WechatLoginActivity.auth during ARouter
 * injection; a missing extra leaves the field null, and WechatAuthListener then passes that null
 * to the login request.
 */
package com.raltatro.tielement.ui.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WechatLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WechatLoginActivity substitute = (WechatLoginActivity)target;
    substitute.auth = substitute.getIntent().getStringExtra("auth");
  }
}
