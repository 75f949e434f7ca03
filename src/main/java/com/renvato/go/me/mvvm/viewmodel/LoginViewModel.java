/*
 * Runs three sign-in methods (username and password, SMS code, and a WeChat authorization code)
 * plus the login SMS request. Each builds a request body, selects the "api" domain and subscribes
 * to the repository's Observable. In onNext it either shows the server message or treats the reply
 * as success. A successful sign-in hands the returned user to UserInfoManager.saveUser and
 * finishes the calling Activity, so callers pass the login screen as the context.
 */
package com.renvato.go.me.mvvm.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.user.LoginAccount;
import com.renvato.go.api.entity.user.LoginSms;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.common.callback.RequestCallback;
import com.renvato.go.common.mvvm.viewmodel.BaseViewModel;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.common.util.UserInfoManager;
import com.renvato.go.me.repository.LoginRepository;
import com.google.gson.JsonObject;

public class LoginViewModel extends BaseViewModel<LoginRepository> {

    public LoginViewModel(@NonNull Application application, LoginRepository repository) {
        super(application, repository);
    }


    /**
     * Not wrapped in try, unlike the other methods here, so an exception thrown while building or
     * subscribing reaches the caller.
     */
    public void loginAccount(Context context, String username, String password) {
        LoginAccount loginAccount = new LoginAccount();
        loginAccount.username = username;
        loginAccount.password = password;
        DomainConfig.INSTANCE.applyDomain("api");
        mModel.loginAccount(loginAccount).subscribe(new RequestCallback<ResultDTO<User>>(context, true) {
            @Override
            public void onNext(ResultDTO<User> userResultDTO) {
                // A non-zero code with an empty message passes this check and goes on to save
                // whatever data holds.
                if (userResultDTO.code != 0 && !TextUtils.isEmpty(userResultDTO.msg)) {
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.showMessage(userResultDTO.msg);
                    toastHelper.show();
                    return;
                }
                UserInfoManager.saveUser(userResultDTO.data);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * Same flow as loginAccount, with mobile and code set through LoginSms setters. Errors while
     * building or subscribing are caught and printed.
     */
    public void loginSms(Context context, String mobile, String verifyCode) {
        try {
            LoginSms loginSms = new LoginSms();
            loginSms.setMobile(mobile);
            loginSms.setVerifyCode(verifyCode);
            DomainConfig.INSTANCE.applyDomain("api");
            mModel.loginSms(loginSms).subscribe(new RequestCallback<ResultDTO<User>>(context, true) {
                @Override
                public void onNext(ResultDTO<User> userResultDTO) {
                    if (userResultDTO.code != 0 && !TextUtils.isEmpty(userResultDTO.msg)) {
                        ToastHelper toastHelper = new ToastHelper(getApplication());
                        toastHelper.showMessage(userResultDTO.msg);
                        toastHelper.show();
                        return;
                    }
                    UserInfoManager.saveUser(userResultDTO.data);
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the body as {"code": code}. The onError override prints the stack trace and then hands
     * the error to RequestCallback's own handling.
     */
    public void loginWechatApp(Context context, String code) {
        try {
            JsonObject authCode = new JsonObject();
            authCode.addProperty("code", code);
            DomainConfig.INSTANCE.applyDomain("api");
            mModel.loginWechat(authCode).subscribe(new RequestCallback<ResultDTO<User>>(context, true) {
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // Calling super keeps the base callback's error handling; without it only the
                    // printed trace would remain.
                    super.onError(e);
                }

                @Override
                public void onNext(ResultDTO<User> userResultDTO) {
                    if (userResultDTO.code != 0 && !TextUtils.isEmpty(userResultDTO.msg)) {
                        ToastHelper toastHelper = new ToastHelper(getApplication());
                        toastHelper.showMessage(userResultDTO.msg);
                        toastHelper.show();
                        return;
                    }
                    UserInfoManager.saveUser(userResultDTO.data);
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The number is sent as given with sendType "login", with no local format check like the ones
     * in the bind and register flows.
     */
    public void sendSms(Context context, String mobile) {
        try {
            JsonObject mobileJson = new JsonObject();
            mobileJson.addProperty("mobile", mobile);
            mobileJson.addProperty("sendType", "login");
            DomainConfig.INSTANCE.applyDomain("api");
            mModel.sendSms(mobileJson).subscribe(new RequestCallback<ResultDTO<Object>>(context, true) {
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
