/*
 * Holds menu resource IDs as constants that are consecutive from 2131492864 (0x7F0C0000).
 */
package com.renvato.go.main;

public final class R$menu {
    public static final int menu_navigation = 2131492864;
    public static final int menu_toolbar_add = 2131492865;
    public static final int ucrop_menu_activity = 2131492866;

    private R$menu() {
    }
}
