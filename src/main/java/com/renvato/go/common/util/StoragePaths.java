package com.renvato.go.common.util;

import android.os.Environment;

import com.renvato.go.common.BaseApplication;

import java.io.File;

/** Where the app keeps the files it writes. */
public class StoragePaths {
    /** Saved videos and GIFs: a folder of the shared camera folder, so the gallery shows them. */
    public static final String storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            .getAbsolutePath() + File.separator + "zuqiudoge";

    /** The web view's cache. */
    public static final String WEBVIEW_CACHE_DIR = BaseApplication.getInstance().getCacheDir().getAbsolutePath()
            + File.separator + "webview";
}
