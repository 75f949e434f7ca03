/*
 * Stand-in for the Umeng simplified WeChat module's response class
 * com.umeng.weixin.umengwx.b (a BaseResp). Not served by a registry. Built on the real WeChat
 * SDK's BaseResp: errCode, errStr, transaction, openId, read from the response bundle WeChat
 * sends.
 */
package com.umeng.weixin.umengwx;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class b extends BaseResp {
    /** Bundle keys WeChat writes a response under. */
    public static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";
    static final String KEY_TYPE = "_wxapi_command_type";

    private int type;

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean checkArgs() {
        return true;
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        type = bundle.getInt(KEY_TYPE);
    }
}
