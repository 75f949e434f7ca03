/*
 * Handles the SMS steps around registration and password reset: sending a code for a purpose the
 * caller chooses, checking a code, and resetting the password. Each method builds a body, selects
 * the "api" domain and reacts to the reply in a RequestCallback. A verified code moves on to the
 * set-password screen with the phone number and closes the current screen. A password reset closes
 * the screen on success. The error checks differ from method to method, as noted where they occur.
 */
package com.renvato.go.me.mvvm.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.api.entity.user.VerifyCode;
import com.renvato.go.common.callback.RequestCallback;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.mvvm.viewmodel.BaseViewModel;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.me.repository.RegisterRepository;
import com.google.gson.JsonObject;

public class RegisterViewModel extends BaseViewModel<RegisterRepository> {

    public RegisterViewModel(@NonNull Application application, RegisterRepository repository) {
        super(application, repository);
    }

    /**
     * The body carries mobile, verifyCode and password. There is no try block, so exceptions while
     * building or subscribing reach the caller.
     */
    public void loginForgetPassword(Context context, String phone, String smsCode, String loginPwd) {
        JsonObject reset = new JsonObject();
        reset.addProperty("mobile", phone);
        reset.addProperty("verifyCode", smsCode);
        reset.addProperty("password", loginPwd);
        DomainConfig.INSTANCE.applyDomain("api");
        mModel.forgetPassword(reset).subscribe(new RequestCallback<ResultDTO<User>>(context, true) {
            @Override
            public void onNext(ResultDTO<User> resultDTO) {
                // Unlike the other handlers, any non-zero code stops here, even one with an empty
                // message, and that message goes to the toast as it is.
                if (resultDTO.code != 0) {
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.showMessage(resultDTO.msg);
                    toastHelper.show();
                    return;
                }
                // Reached with code 0 only; a toast appears only when a message is present.
                if (!TextUtils.isEmpty(resultDTO.msg)) {
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.showMessage(resultDTO.msg);
                    toastHelper.show();
                }
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * sendType comes from the caller and is sent along with the number and the code.
     */
    public void loginVerifyCode(Context context, String phone, String smsCode, String sendType) {
        VerifyCode verifyCode = new VerifyCode();
        verifyCode.mobile = phone;
        verifyCode.sendType = sendType;
        verifyCode.verifyCode = smsCode;
        DomainConfig.INSTANCE.applyDomain("api");
        mModel.verifyCode(verifyCode).subscribe(new RequestCallback<ResultDTO<Object>>(context, true) {
            @Override
            public void onNext(ResultDTO<Object> resultDTO) {
                // A non-zero code without a message passes this check but fails the next one, so
                // nothing happens: no toast and no navigation.
                if (resultDTO.code != 0 && !TextUtils.isEmpty(resultDTO.msg)) {
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.showMessage(resultDTO.msg);
                    toastHelper.show();
                    return;
                }
                if (resultDTO.code == 0) {
                    // The set-password screen is opened before this screen is finished.
                    IntentNavigator.INSTANCE.openSetPassword(phone);
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }
        });
    }

    /**
     * sendType is passed through unchanged, so this one method serves every SMS purpose the
     * callers choose.
     */
    public void sendSms(Context context, String mobile, String sendType) {
        try {
            // Same check as binding: non-empty, starts with 1, exactly 11 characters; 12345678901
            // passes, 1234567 fails.
            if (TextUtils.isEmpty(mobile) || !mobile.startsWith("1") || mobile.length() != 11) {
                ToastHelper toastHelper = new ToastHelper(getApplication());
                toastHelper.showMessage("请输入有效的手机号码");
                toastHelper.show();
                return;
            }
            JsonObject sendMobile = new JsonObject();
            sendMobile.addProperty("mobile", mobile);
            sendMobile.addProperty("sendType", sendType);
            DomainConfig.INSTANCE.applyDomain("api");
            mModel.sendSms(sendMobile).subscribe(new RequestCallback<ResultDTO<Object>>(context, true) {
                @Override
                public void onNext(ResultDTO<Object> objectResultDTO) {
                    if (objectResultDTO.code != 0 && !TextUtils.isEmpty(objectResultDTO.msg)) {
                        ToastHelper toastHelper = new ToastHelper(getApplication());
                        toastHelper.showMessage(objectResultDTO.msg);
                        toastHelper.show();
                        return;
                    }
                    // Shown for code 0 and also for a non-zero code without a message.
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.showMessage("发送成功");
                    toastHelper.show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
