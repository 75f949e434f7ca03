package com.lxj.xpopup.util.navbar;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which ROM the device runs, read from its system properties: MIUI keeps the navigation bar
 * setting in Settings.Global "force_fsg_nav_bar", EMUI in "navigationbar_is_min" (EMUI 3.x in
 * Settings.System).
 */
final class RomUtils {
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_EMUI_VERSION_NAME = "ro.build.version.emui";

    private RomUtils() {
    }

    /** MIUI. */
    static boolean hasFsgNavBarSetting() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME));
    }

    /** EMUI. */
    static boolean hasNavigationBarMinSetting() {
        return !TextUtils.isEmpty(getSystemProperty(KEY_EMUI_VERSION_NAME));
    }

    /** EMUI 3.0 or 3.1. */
    static boolean usesSystemNavigationBarSetting() {
        String emui = getSystemProperty(KEY_EMUI_VERSION_NAME);
        return "EmotionUI 3".equals(emui) || emui.contains("EmotionUI_3.0") || emui.contains("EmotionUI_3.1");
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            return (String) get.invoke(clz, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
