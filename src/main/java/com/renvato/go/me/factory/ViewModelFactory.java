/*
 * Builds the account-flow view models, giving each one a new repository tied to the same
 * Application. A single process-wide factory is made lazily and handed to ViewModelProvider, which
 * calls create with the requested class. The matching branch builds the view model together with
 * its repository. A class matched by none of the four branches raises IllegalArgumentException.
 */
package com.renvato.go.me.factory;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renvato.go.me.mvvm.viewmodel.BindPhoneViewModel;
import com.renvato.go.me.mvvm.viewmodel.LoginViewModel;
import com.renvato.go.me.mvvm.viewmodel.RegisterViewModel;
import com.renvato.go.me.mvvm.viewmodel.SetPasswordViewModel;
import com.renvato.go.me.repository.BindPhoneRepository;
import com.renvato.go.me.repository.LoginRepository;
import com.renvato.go.me.repository.RegisterRepository;
import com.renvato.go.me.repository.SetPasswordRepository;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory instance;
    private final Application application;

    private ViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * Only the first call's application is stored; later calls return that same instance and
     * ignore their argument.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    instance = new ViewModelFactory(application);
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Branches are tried in order and the first whose test passes wins. Each call makes a
        // fresh repository, so view models never share one.
        if (modelClass.isAssignableFrom(RegisterViewModel.class)) {
            return (T) new RegisterViewModel(application, new RegisterRepository(application));
        }
        if (modelClass.isAssignableFrom(SetPasswordViewModel.class)) {
            return (T) new SetPasswordViewModel(application, new SetPasswordRepository(application));
        }
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(application, new LoginRepository(application));
        }
        if (modelClass.isAssignableFrom(BindPhoneViewModel.class)) {
            return (T) new BindPhoneViewModel(application, new BindPhoneRepository(application));
        } else {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
        }
    }
}
