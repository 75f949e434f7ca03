/*
 * A view model over ReplyMeRepository that adds nothing beyond the base class constructor.
 */
package com.renvato.go.me.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renvato.go.common.mvvm.viewmodel.BaseViewModel;
import com.renvato.go.me.repository.ReplyMeRepository;

public class ReplyMeViewModel extends BaseViewModel<ReplyMeRepository> {
    public ReplyMeViewModel(@NonNull Application application, ReplyMeRepository repository) {
        super(application, repository);
    }
}
