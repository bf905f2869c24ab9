/*
 * Fills MainActivity's tab and subTab fields from its current intent when ARouter injection runs.
 * A missing "tab" extra gives null, while a missing "subTab" extra leaves the field's present
 * value unchanged.
 */
package com.raltatro.tielement.ui.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.tab = substitute.getIntent().getStringExtra("tab");
    substitute.subTab = substitute.getIntent().getIntExtra("subTab", substitute.subTab);
  }
}
