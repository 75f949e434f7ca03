package com.renvato.go.common.util;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login: sends the SDK's auth request; WeChat answers WXEntryActivity, which posts the
 * code on RxBus "login_wechat".
 */
public class WeChatAuth {
    /** The app id WXEntryActivity registers with. */
    private static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
    private static final WeChatAuth INSTANCE = new WeChatAuth();

    public static WeChatAuth getInstance() {
        return INSTANCE;
    }

    public void authorize(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, false);
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        api.sendReq(req);
    }
}
