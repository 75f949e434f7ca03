/*
 * Fills MainActivity's @Autowired fields through ARouter. Each provider field is looked up by its
 * route path and cast to its interface, and the two notification strings are read from the
 * launching intent. The target must be a MainActivity, or the cast throws ClassCastException.
 */
package com.renvato.go.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvato.go.common.provider.IMainProvider;
import com.renvato.go.common.provider.IMeProvider;
import com.renvato.go.common.provider.ITopicProvider;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetched and stored on each inject call, but no field assignment below reads it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    substitute.mMainProvider = (IMainProvider) ARouter.getInstance().build("/main/main").navigation();
    substitute.mTopicProvider = (ITopicProvider) ARouter.getInstance().build("/topic/main").navigation();
    substitute.mMeProvider = (IMeProvider) ARouter.getInstance().build("/me/main").navigation();
    // getStringExtra returns null when the intent has no extra with this key.
    substitute.notificationTitle = substitute.getIntent().getStringExtra("notificationTitle");
    substitute.notificationContent = substitute.getIntent().getStringExtra("notificationContent");
  }
}
