/*
 * Callback told whether the navigation bar is now shown (true) or hidden.
 */
package com.lxj.xpopup.util.navbar;

public interface OnNavigationBarChangeListener {
  void onNavigationBarChange(boolean show);
}
