/*
 * Drives phone binding: first an SMS verification code is sent, then the number is submitted with
 * that code. Each method builds a JSON body, selects the "api" domain, calls the repository and
 * handles the reply in a RequestCallback. A reply with a non-zero code and a message shows that
 * message and stops. Any other reply takes the success branch, so a non-zero code with an empty
 * message is handled as success. Exceptions thrown while building or subscribing are caught and
 * printed, and nothing is returned to the caller.
 */
package com.renvato.go.me.mvvm.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.rxbus.RxBus;
import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.common.callback.RequestCallback;
import com.renvato.go.common.mvvm.viewmodel.BaseViewModel;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.me.repository.BindPhoneRepository;
import com.google.gson.JsonObject;

/**
 * 绑定手机号 ViewModel ;
 */
public class BindPhoneViewModel extends BaseViewModel<BindPhoneRepository> {

    public BindPhoneViewModel(@NonNull Application application, BindPhoneRepository repository) {
        super(application, repository);
    }

    /**
     * On success the cached user's mobile is updated in place and a "refresh_pager" event is
     * posted. A toast is then shown, and the screen is finished if the context is an Activity.
     */
    public void loginBindMobile(Context context, String phone, String smsCode) {
        try {
            JsonObject mobile = new JsonObject();
            mobile.addProperty("mobile", phone);
            mobile.addProperty("verifyCode", smsCode);
            // Set on every call, right before the repository call that makes the request.
            DomainConfig.INSTANCE.applyDomain("api");
            mModel.bindMobile(mobile)
                    .subscribe(new RequestCallback<ResultDTO<Object>>(context, true) {
                        @Override
                        public void onNext(ResultDTO<Object> resultDTO) {
                            if (resultDTO.code != 0 && !TextUtils.isEmpty(resultDTO.msg)) {
                                ToastHelper toastHelper = new ToastHelper(getApplication());
                                toastHelper.showMessage(resultDTO.msg);
                                toastHelper.show();
                                return;
                            }
                            // With no cached user the update is skipped, but the event, toast and
                            // finish still happen.
                            User user = UserSession.getInstance().getUser();
                            if (user != null) {
                                user.mobile = phone;
                            }
                            RxBus.getDefault().post("","refresh_pager");
                            ToastHelper toastHelper = new ToastHelper(getApplication());
                            toastHelper.showMessage("绑定成功");
                            toastHelper.show();
                            // A non-Activity context, such as the Application, leaves the screen
                            // open.
                            if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void sendSms(Context context, String phone) {
        try {
            // Needs a non-empty number starting with 1 and exactly 11 characters: 12345678901
            // passes, 1234567, 22345678901 and longer input fail.
            if (TextUtils.isEmpty(phone) || !phone.startsWith("1") || phone.length() != 11) {
                ToastHelper toastHelper = new ToastHelper(getApplication());
                toastHelper.showMessage("请输入有效的手机号码");
                toastHelper.show();
                return;
            }
            // The body carries a fixed sendType of "bindMobile", which keeps this SMS apart from
            // the "login" one sent by LoginViewModel.
            JsonObject mobile = new JsonObject();
            mobile.addProperty("mobile", phone);
            mobile.addProperty("sendType", "bindMobile");
            DomainConfig.INSTANCE.applyDomain("api");
            mModel.sendBindSms(mobile)
                    .subscribe(new RequestCallback<ResultDTO<Object>>(context, true) {
                        @Override
                        public void onNext(ResultDTO<Object> objectResultDTO) {
                            if (objectResultDTO.code != 0 && !TextUtils.isEmpty(objectResultDTO.msg)) {
                                ToastHelper toastHelper = new ToastHelper(getApplication());
                                toastHelper.showMessage(objectResultDTO.msg);
                                toastHelper.show();
                                return;
                            }
                            // Reached for code 0 and also for a non-zero code without a message.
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
