/*
 * Copies the "baseSpeed" string extra from the activity's intent into MyMachineActivity.baseSpeed;
 * target must be a MyMachineActivity or the cast fails, and a missing extra leaves the field null.
 */
package com.raltatro.tielement.ui.machine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyMachineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyMachineActivity substitute = (MyMachineActivity)target;
    substitute.baseSpeed = substitute.getIntent().getStringExtra("baseSpeed");
  }
}
