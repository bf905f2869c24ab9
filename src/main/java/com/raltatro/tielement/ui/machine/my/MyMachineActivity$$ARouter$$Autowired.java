/*
 * Copies the "baseSpeed" string extra from the activity's intent into its public field when
 * ARouter injection runs. A missing extra sets the field to null.
 */
package com.raltatro.tielement.ui.machine.my;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyMachineActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MyMachineActivity, or the cast throws ClassCastException.
    MyMachineActivity substitute = (MyMachineActivity)target;
    substitute.baseSpeed = substitute.getIntent().getStringExtra("baseSpeed");
  }
}
