/*
 * Sends one registration request per call: the three inputs go into a Register object, the domain
 * is set to "api", and the repository's observable is subscribed with a RequestCallback whose
 * onNext decides between a toast and saving the user.
 */
package com.renvato.go.me.mvvm.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.user.Register;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.common.callback.RequestCallback;
import com.renvato.go.common.mvvm.viewmodel.BaseViewModel;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.common.util.UserInfoManager;
import com.renvato.go.me.repository.SetPasswordRepository;

/**
 * Registration with the verified mobile and the password entered twice.
 */
public class SetPasswordViewModel extends BaseViewModel<SetPasswordRepository> {
    public SetPasswordViewModel(@NonNull Application application, SetPasswordRepository repository) {
        super(application, repository);
    }

    /**
     * Registers; an error shows the server's message, success saves the user and finishes.
     */
    public void loginAccountRegister(Context context, String mobile, String password, String passwordConfirm) {
        Register register = new Register();
        register.mobile = mobile;
        register.password = password;
        register.passwordConfirm = passwordConfirm;
        // Nothing here switches the domain back, so it stays "api" after this call.
        DomainConfig.INSTANCE.applyDomain("api");
        mModel.register(register).subscribe(new RequestCallback<ResultDTO<User>>(context, true) {
            @Override
            public void onNext(ResultDTO<User> userResultDTO) {
                // Both parts must hold for the toast: code 1 with an empty msg falls through,
                // saves data and finishes as on success.
                if (userResultDTO.code != 0 && !TextUtils.isEmpty(userResultDTO.msg)) {
                    ToastHelper toastHelper = new ToastHelper(getApplication());
                    toastHelper.showMessage(userResultDTO.msg);
                    toastHelper.show();
                    return;
                }
                UserInfoManager.saveUser(userResultDTO.data);
                // With a non-Activity context the user is saved but no screen closes.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }
}
