/*
 * Holds the int IDs of the two menu resources, under type byte 0x0c.
 */
package com.renvato.go.me;

public final class R$menu {
  public static final int menu_toolbar_add = 0x7f0c0001;
  public static final int ucrop_menu_activity = 0x7f0c0002;

  private R$menu() {
  }
}
