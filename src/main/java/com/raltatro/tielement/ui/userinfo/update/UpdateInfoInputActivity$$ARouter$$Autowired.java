/*
 * Copies the "updateInfo" string extra from the launching Intent into
 * UpdateInfoInputActivity.updateInfo. ARouter passes the activity to inject as target.
 */
package com.raltatro.tielement.ui.userinfo.update;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UpdateInfoInputActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UpdateInfoInputActivity substitute = (UpdateInfoInputActivity)target;
    // The key matches the @Autowired name, and a missing extra leaves the field null.
    substitute.updateInfo = substitute.getIntent().getStringExtra("updateInfo");
  }
}
