/*
 * Adds two one-shot events to BaseViewModel for pull-to-refresh and paging screens. Subclasses
 * implement refreshData and loadMore and post a stop event when the load ends. MvvmViews observes
 * stopRefresh to stop the spinner and to hide the net-error view when online.
 */
package com.renvato.go.common.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.renvato.go.common.event.SingleLiveEvent;
import com.renvato.go.common.mvvm.model.BaseModel;

/** A view model whose screen pulls to refresh and pages: the screen stops its spinner on request. */
public abstract class BaseRefreshViewModel<T, M extends BaseModel> extends BaseViewModel<M> {
    /**
     * SingleLiveEvent carries no value; each post only signals that the load ended.
     */
    private final SingleLiveEvent<Void> stopRefresh = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> stopLoadMore = new SingleLiveEvent<>();

    public BaseRefreshViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    public abstract void refreshData();

    public abstract void loadMore();

    public SingleLiveEvent<Void> getStopRefresh() {
        return stopRefresh;
    }

    public void postStopRefreshEvent() {
        // postValue, so loads may finish on a background thread; the observer still runs on the
        // main thread.
        stopRefresh.postValue(null);
    }

    public SingleLiveEvent<Void> getStopLoadMore() {
        return stopLoadMore;
    }

    public void postStopLoadMoreEvent() {
        stopLoadMore.postValue(null);
    }
}
