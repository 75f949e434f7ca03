/*
 * Abstract binding base for the search screen. Its constructor stores each view handed in by the
 * generated subclass in a public final field, so callers reach the search box, the history and
 * result lists, the hot-label area, the refresh layout and the two placeholder stubs without
 * looking views up.
 */
package com.renvato.go.main.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvato.go.common.view.FlowLayout;

public abstract class SearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final FlowLayout flHotLabel;
    @NonNull
    public final LinearLayout llHotLabel;
    @NonNull
    public final LinearLayout llTop;
    @NonNull
    public final RecyclerView rvSearch;
    @NonNull
    public final RecyclerView rvSearchHistory;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvHotVote;
    @NonNull
    public final View viewDivider;
    /**
     * Both stub fields are ViewStubProxy wrappers, so the real placeholder view exists only after
     * the stub is inflated; code must check or inflate before touching its contents.
     */
    @NonNull
    public final ViewStubProxy viewNetError;
    @NonNull
    public final ViewStubProxy viewNoData;
    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSearch, FlowLayout flHotLabel, LinearLayout llHotLabel
        , LinearLayout llTop, RecyclerView rvSearch, RecyclerView rvSearchHistory
        , SwipeRefreshLayout swipeRefreshLayout, TextView tvCancel, TextView tvHotVote
        , View viewDivider, ViewStubProxy viewNetError, ViewStubProxy viewNoData
    ) {
        // The local field count is the number of observable fields the binding watches, and the
        // subclass passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.flHotLabel = flHotLabel;
        this.llHotLabel = llHotLabel;
        this.llTop = llTop;
        this.rvSearch = rvSearch;
        this.rvSearchHistory = rvSearchHistory;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvCancel = tvCancel;
        this.tvHotVote = tvHotVote;
        this.viewDivider = viewDivider;
        this.viewNetError = viewNetError;
        this.viewNoData = viewNoData;
    }

}
