/*
 * Stand-in for Umeng Share's UMAuthListener (com.umeng.socialize, not served by a registry):
 * the result of a third-party login (doOauthVerify), reported on the main thread.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    /** The action code passed with every callback of doOauthVerify. */
    int ACTION_AUTHORIZE = 0;

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
