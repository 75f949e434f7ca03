/*
 * Holds raw resource IDs that are consecutive from 2131623936 (0x7F0E0000).
 */
package com.renvato.go.main;

public final class R$raw {
    public static final int news_detail = 2131623936;
    public static final int news_type = 2131623937;

    private R$raw() {
    }
}
