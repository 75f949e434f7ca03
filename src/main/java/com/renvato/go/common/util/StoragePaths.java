package com.renvato.go.common.util;

import com.renvato.go.common.BaseApplication;

/** Where the app keeps its files. */
public class StoragePaths {
    /** The web view's application cache (X5WebView). */
    public static final String WEBVIEW_CACHE_DIR =
            BaseApplication.getInstance().getCacheDir().getPath() + "/webview";
}
