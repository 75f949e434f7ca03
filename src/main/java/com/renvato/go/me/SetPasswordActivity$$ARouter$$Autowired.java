/*
 * Fills SetPasswordActivity's phone field from the intent's "mobile" string extra when inject is
 * called.
 */
package com.renvato.go.me;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the @Autowired fields of SetPasswordActivity. */
public class SetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target; phone stays null when the extra is
    // absent.
    SetPasswordActivity substitute = (SetPasswordActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("mobile");
  }
}
