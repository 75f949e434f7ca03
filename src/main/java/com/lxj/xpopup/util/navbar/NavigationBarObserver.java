/*
 * Watches a ROM-specific navigation-bar setting through the content resolver and tells registered
 * listeners whether the bar is shown. One shared instance, created by the holder class and bound
 * to a main-looper handler, does this work. register picks the setting URI to watch, and
 * addListener collects callbacks. Each change notification rereads the same setting and passes the
 * result to every listener. register and onChange pick the setting by the same RomUtils checks in
 * the same order, so the value read matches the URI watched.
 */
package com.lxj.xpopup.util.navbar;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * Description: 观察者模式,用于监听底部虚拟导航栏发生变化（显示 与 隐藏）
 */
public final class NavigationBarObserver extends ContentObserver {

  private NavigationBarObserver() {
    // Change callbacks are posted to the main thread, so listeners always run on the UI thread.
    super(new Handler(Looper.getMainLooper()));
  }

  private Context context;
  /**
   * Stops the same observer from being registered twice; only unregister resets it.
   */
  private Boolean registered = false;

  /**
   * 注册导航栏设置变化的监听
   */
  public void register(Context context) {
    this.context = context.getApplicationContext();
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || context == null || context.getContentResolver() == null) return;

    // A second call while registered returns here, so it only refreshes the stored context.
    if (registered) {
      return;
    }
    Uri uri = null;
    // Picks one setting. The fsg key in Global comes first. Otherwise the min key is used, from
    // Global on Lollipop and above unless the ROM uses the system setting, and from System in
    // every other case. If neither check matches, uri stays null and nothing is registered.
    if (RomUtils.hasFsgNavBarSetting()) {
      uri = Settings.Global.getUriFor("force_fsg_nav_bar");
    } else if (RomUtils.hasNavigationBarMinSetting()) {
      if (!RomUtils.usesSystemNavigationBarSetting() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        uri = Settings.Global.getUriFor("navigationbar_is_min");
      } else {
        uri = Settings.System.getUriFor("navigationbar_is_min");
      }
    }

    if (uri != null) {
      // Passing true also delivers changes made to descendant URIs.
      context.getContentResolver().registerContentObserver(uri, true, this);
      registered = true;
    }
  }

  /**
   * 解注册导航栏设置变化的监听
   */
  public void unregister(OnNavigationBarChangeListener listener) {
    if (registered) {
      context.getContentResolver().unregisterContentObserver(this);
      registered = false;
    }
    // With the context cleared, later onChange calls return early even if listeners remain; only
    // the listener passed in is removed.
    context = null;
    if (listener != null && listeners != null) {
      listeners.remove(listener);
    }
  }

  private ArrayList<OnNavigationBarChangeListener> listeners;

  public void addListener(OnNavigationBarChangeListener listener) {
    if (listener == null) return;
    if (listeners == null) {
      listeners = new ArrayList<>();
    }
    // Duplicates are ignored, so each listener is called once per change.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  /*
   * 观察者模式实现
   */
  @Override
  public void onChange(boolean selfChange) {
    super.onChange(selfChange);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) return;
    //上下文或监听器为空时直接返回
    if (context == null || context.getContentResolver() == null || listeners == null || listeners.isEmpty()) {
      return;
    }
    // Mirrors the setting choice made in register. A stored value of 1 makes every listener
    // receive false (hidden). A value of 0, a missing key, or no matching ROM setting gives true.
    int showNav;
    if (RomUtils.hasFsgNavBarSetting()) {
      showNav = Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0);
    } else if (RomUtils.hasNavigationBarMinSetting()) {
      if (!RomUtils.usesSystemNavigationBarSetting() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        showNav = Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", 0);
      } else {
        showNav = Settings.System.getInt(context.getContentResolver(), "navigationbar_is_min", 0);
      }
    } else showNav = 0;
    for (OnNavigationBarChangeListener listener : listeners) {
      listener.onNavigationBarChange(showNav != 1);
    }
  }

  private static class SingletonHolder {
    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes that creation thread safe.
     */
    private static final NavigationBarObserver instance = new NavigationBarObserver();
  }

  public static NavigationBarObserver getInstance() {
    return NavigationBarObserver.SingletonHolder.instance;
  }
}
