/*
 * Receives WeChat SDK callbacks and turns them into app events. onCreate and onNewIntent hand the
 * intent to an IWXAPI, which then calls onReq or onResp. onResp reads the static
 * ShareBuilder.shareMode to choose between a share result (mode 1) and a login result, reports the
 * outcome by toast or RxBus, then finishes the activity.
 */
package com.jalrinix.zuqiudoge.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.blankj.rxbus.RxBus;
import com.renvato.go.common.share.ShareBuilder;
import com.renvato.go.common.util.ToastHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.umeng.weixin.umengwx.b;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    protected void a(Intent intent) {
        super.a(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER",
                false);
        try {
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest intent before it is handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("addd", "" + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if(ShareBuilder.shareMode==1) {
            // Reset at once, so a later response is treated as a login unless a new share sets
            // mode 1 again.
            ShareBuilder.shareMode = 0;
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastHelper toastHelper = new ToastHelper(this);
                toastHelper.setText("分享成功");
                toastHelper.show();
                // Only a successful share posts true on "share_refresh".
                RxBus.getDefault().post(true, "share_refresh");
            } else {
                ToastHelper toastHelper = new ToastHelper(this);
                toastHelper.setText("分享失败");
                toastHelper.show();
            }
        } else {
            String code = "";
            // A code is taken only from a successful SendAuth.Resp; any other response leaves it
            // empty, so nothing is posted.
            if (baseResp != null && baseResp.errCode == BaseResp.ErrCode.ERR_OK &&
                    baseResp instanceof SendAuth.Resp) {
                code = ((SendAuth.Resp) baseResp).code;
            }
            // 分发Code值
            if (!TextUtils.isEmpty(code)) {
                RxBus.getDefault().post(code, "login_wechat");
            }
        }
        // Runs for every response, share or login, success or failure.
        finish();
    }

    @Override
    public void a(b data) {

    }
}
