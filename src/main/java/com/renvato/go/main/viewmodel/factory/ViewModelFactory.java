/*
 * Process-wide factory that builds the module's view models, giving each one the shared
 * Application and a newly constructed model. create picks the branch from the requested class.
 */
package com.renvato.go.main.viewmodel.factory;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renvato.go.main.mvvm.model.SearchModel;
import com.renvato.go.main.mvvm.model.VideoModel;
import com.renvato.go.main.mvvm.viewmodel.SearchViewModel;
import com.renvato.go.main.mvvm.viewmodel.VideoListViewModel;
import com.renvato.go.main.mvvm.viewmodel.VideoPublishViewModel;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @SuppressLint("StaticFieldLeak")
    private static volatile ViewModelFactory instance;

    private final Application application;

    private ViewModelFactory(Application app) {
        this.application = app;
    }

    /**
     * Double-checked locking on a volatile field: only the first call's Application is kept, and
     * later arguments are ignored.
     */
    public static ViewModelFactory getInstance(Application app) {
        if (instance == null) {
            synchronized (ViewModelFactory.class) {
                if (instance == null) {
                    instance = new ViewModelFactory(app);
                }
            }
        }
        return instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The test asks whether the requested class is VideoListViewModel or a supertype of it, so
        // a request for ViewModel.class itself matches this first branch.
        if (modelClass.isAssignableFrom(VideoListViewModel.class)) {
            //noinspection unchecked
            return (T) new VideoListViewModel(application, new VideoModel(application));
        } else if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            //noinspection unchecked
            return (T) new SearchViewModel(application, new SearchModel(application));
        } else if (modelClass.isAssignableFrom(VideoPublishViewModel.class)) {
            //noinspection unchecked
            return (T) new VideoPublishViewModel(application, new VideoModel(application));
        }
        // Classes that match no branch fail fast instead of returning null.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
