/*
 * Copies the intent's string extra named "f" into SignActivity's source field when ARouter injects
 * the activity. inject casts target to SignActivity without checking, so it must receive that
 * activity.
 */
package com.raltatro.tielement.ui.sign;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignActivity substitute = (SignActivity)target;
    substitute.source = substitute.getIntent().getStringExtra("f");
  }
}
