/*
 * Holds int IDs for two raw resources under type byte 0x0e.
 */
package com.renvato.go.me;

public final class R$raw {
  public static final int news_detail = 0x7f0e0000;
  public static final int news_type = 0x7f0e0001;

  private R$raw() {
  }
}
