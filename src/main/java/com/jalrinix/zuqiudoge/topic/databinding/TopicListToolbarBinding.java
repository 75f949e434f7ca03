/*
 * Holds the list, refresh wrapper, toolbar and the two stub proxies of a toolbar list screen as
 * public final fields. The constructor also accepts a share image view in the same position the
 * implementation passes it, but keeps no field for it.
 */
package com.jalrinix.zuqiudoge.topic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class TopicListToolbarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ViewStubProxy viewNetError;
  @NonNull
  public final ViewStubProxy viewNoData;
  /**
   * The share view sits between toolbar and viewNetError in the argument list, so its position
   * must match the casts the subclass makes.
   */
  protected TopicListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar,
      ImageView toolbarShare, ViewStubProxy viewNetError, ViewStubProxy viewNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.viewNetError = viewNetError;
    this.viewNoData = viewNoData;
  }
}
