package com.renvato.go.main.adapter;

import com.lxj.xpopup.c.h;

/**
 * A popup callback whose bodies are empty. The adapter argument is not stored.
 */
class TikTokPopupListener extends h {

  TikTokPopupListener(TikTokPagerAdapter adapter) {}

  @Override
  public void b() {

  }

  @Override
  public void onDismiss() {

  }
}
