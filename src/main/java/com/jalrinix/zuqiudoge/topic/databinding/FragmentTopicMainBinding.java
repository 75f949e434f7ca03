/*
 * Holds the views of the topic main layout as public final fields, so callers reach them without
 * lookups. The fields are the list and its pull-to-refresh wrapper, a search icon, a plain View
 * whose height the fragment sets through setStateBarHeight, and two stub proxies for the no-data
 * and network-error views, which stay uninflated until needed.
 */
package com.jalrinix.zuqiudoge.topic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentTopicMainBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final ImageView topicSearch;
  @NonNull
  public final ViewStubProxy viewNetError;
  @NonNull
  public final ViewStubProxy viewNoData;
  @NonNull
  public final View viewStateBar;
  /**
   * Subclasses pass each view already found in the layout. Only the first three arguments go to
   * ViewDataBinding.
   */
  protected FragmentTopicMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, ImageView topicSearch,
      ViewStubProxy viewNetError, ViewStubProxy viewNoData, View viewStateBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topicSearch = topicSearch;
    this.viewNetError = viewNetError;
    this.viewNoData = viewNoData;
    this.viewStateBar = viewStateBar;
  }
}
