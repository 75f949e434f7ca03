/*
 * Returns the UMENG_CHANNEL meta-data string of the running package through its ApplicationInfo.
 * Missing meta-data, a missing key or a package that can't be found all give the empty string,
 * never null.
 */
package com.renvato.go.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The distribution channel the manifest names (meta-data UMENG_CHANNEL). */
public class ChannelHelper {
    private static final ChannelHelper INSTANCE = new ChannelHelper();

    public static ChannelHelper getInstance() {
        return INSTANCE;
    }

    public String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all.
            return info.metaData == null ? "" : info.metaData.getString("UMENG_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
