/*
 * Copies the "f" intent extra into ShareActivity.shareSource when inject is called with that
 * activity.
 */
package com.raltatro.tielement.share;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareActivity substitute = (ShareActivity)target;
    // getStringExtra gives null when the extra is absent, so shareSource is null then.
    substitute.shareSource = substitute.getIntent().getStringExtra("f");
  }
}
