/*
 * Lazily created, process-wide factory that builds the three topic ViewModels, each with a new
 * TopicRepository made from the stored Application. getInstance creates the single instance under
 * double-checked locking on the volatile sInstance, so the Application from the first call is kept
 * and later arguments are ignored.
 */
package com.jalrinix.zuqiudoge.topic.factory;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalrinix.zuqiudoge.topic.repository.TopicRepository;
import com.jalrinix.zuqiudoge.topic.mvvm.viewmodel.TopicVideoAlbumViewModel;
import com.jalrinix.zuqiudoge.topic.mvvm.viewmodel.TopicVideoTagViewModel;
import com.jalrinix.zuqiudoge.topic.mvvm.viewmodel.TopicViewModel;

public class TopicViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @SuppressLint("StaticFieldLeak")
    private static volatile TopicViewModelFactory sInstance;

    private final Application application;

    public static TopicViewModelFactory getInstance(Application application) {
        // The unlocked check skips the lock once the instance exists, and the second check inside
        // the lock stops two racing threads from both creating one.
        if (sInstance == null) {
            synchronized (TopicViewModelFactory.class) {
                if (sInstance == null) {
                    sInstance = new TopicViewModelFactory(application);
                }
            }
        }
        return sInstance;
    }

    private TopicViewModelFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom matches when modelClass is the listed class or one of its supertypes,
        // so asking for ViewModel.class itself matches this first branch and yields a
        // TopicViewModel.
        if (modelClass.isAssignableFrom(TopicViewModel.class)) {
            return (T) new TopicViewModel(application, new TopicRepository(application));
        } else if (modelClass.isAssignableFrom(TopicVideoAlbumViewModel.class)) {
            return (T) new TopicVideoAlbumViewModel(application, new TopicRepository(application));
        } else if (modelClass.isAssignableFrom(TopicVideoTagViewModel.class)) {
            return (T) new TopicVideoTagViewModel(application, new TopicRepository(application));
        }
        // A class that matches none of the three branches is rejected.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
