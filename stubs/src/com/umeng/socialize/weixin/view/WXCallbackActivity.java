/*
 * Stand-in for Umeng Share's WeChat callback base activity (com.umeng.socialize.weixin.view,
 * simplified WeChat module; not served by a registry). The app's WXEntryActivity extends it.
 * a(Intent) is the module's handleIntent: it reads the WeChat response from the intent and hands
 * it to a(b), the module's onResp, which by default just closes the activity.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.weixin.umengwx.b;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        a(intent);
    }

    /** handleIntent: a WeChat response in the intent goes to a(b); anything else is ignored. */
    protected void a(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(b.KEY_ERR_CODE)) {
            return;
        }
        b resp = new b();
        resp.fromBundle(extras);
        a(resp);
    }

    /** onResp: the share result would go to the pending share's listener; none is ever pending here. */
    public void a(b resp) {
        finish();
    }
}
