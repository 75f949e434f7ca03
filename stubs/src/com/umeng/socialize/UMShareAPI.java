/*
 * Stand-in for Umeng Share's UMShareAPI (com.umeng.socialize, not served by a registry).
 * No platform app is installed on this machine, so a third-party login (doOauthVerify) reports
 * onStart then onError on the main thread, as the service does for a missing app.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** Umeng common 9.x's UMConfigure.init looks for this field: share SDK 7.1.0 or later. */
    private static boolean isZyb;
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, UMAuthListener.ACTION_AUTHORIZE, new Throwable(notInstalled(platform)));
        });
    }

    /** Results of platform activities; none are ever started here, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static String notInstalled(SHARE_MEDIA platform) {
        return "没有安装应用: " + platform + " app is not installed";
    }
}
