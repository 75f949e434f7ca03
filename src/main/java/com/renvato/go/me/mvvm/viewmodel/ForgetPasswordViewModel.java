/*
 * Holds a ForgetPasswordRepository through the base view model and defines no behaviour of its
 * own.
 */
package com.renvato.go.me.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renvato.go.common.mvvm.viewmodel.BaseViewModel;
import com.renvato.go.me.repository.ForgetPasswordRepository;

public class ForgetPasswordViewModel extends BaseViewModel<ForgetPasswordRepository> {
    public ForgetPasswordViewModel(@NonNull Application application, ForgetPasswordRepository repository) {
        super(application, repository);
    }
}
