/*
 * ARouter injector that copies the launching intent's "id" string extra into
 * WithdrawWithNameActivity.id. The injection must run before getId is read, and a missing extra
 * leaves id null.
 */
package com.raltatro.tielement.ui.withdraw_certify;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawWithNameActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawWithNameActivity substitute = (WithdrawWithNameActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
