/*
 * Abstract binding base for the video list screen. It stores the input view, the two placeholder
 * stub proxies, the refresh layout and the vertical pager passed by the generated subclass in
 * public final fields.
 */
package com.renvato.go.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvato.go.main.widget.VerticalViewPager;

public abstract class VideoListBinding extends ViewDataBinding {
    @NonNull
    public final View input;
    /**
     * Stub proxies expose their inflated view only after inflation, so check before using their
     * contents.
     */
    @NonNull
    public final ViewStubProxy viewNetError;
    @NonNull
    public final ViewStubProxy viewNoData;
    @NonNull
    public final SwipeRefreshLayout viewPagerRefresh;
    @NonNull
    public final VerticalViewPager videoViewPager;
    protected VideoListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View input, ViewStubProxy viewNetError, ViewStubProxy viewNoData
        , SwipeRefreshLayout viewPagerRefresh, VerticalViewPager videoViewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.viewNetError = viewNetError;
        this.viewNoData = viewNoData;
        this.viewPagerRefresh = viewPagerRefresh;
        this.videoViewPager = videoViewPager;
    }

}
