/*
 * Popup callback for the adapter's more menu; both its show and dismiss hooks are empty.
 */
package com.renvato.go.main.adapter;

import com.lxj.xpopup.interfaces.SimpleCallback;

class TikTokPopupListener extends SimpleCallback {

  TikTokPopupListener(TikTokPagerAdapter adapter) {}

  @Override
  public void beforeShow() {

  }

  @Override
  public void onDismiss() {

  }
}
