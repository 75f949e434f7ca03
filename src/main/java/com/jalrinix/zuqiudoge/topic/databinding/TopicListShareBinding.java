/*
 * Holds the views of a list screen with a toolbar as public final fields. The fields are the list,
 * its refresh wrapper, the toolbar, a share image, and stub proxies for the no-data and
 * network-error views.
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

public abstract class TopicListShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final ImageView toolbarShare;
  @NonNull
  public final ViewStubProxy viewNetError;
  @NonNull
  public final ViewStubProxy viewNoData;
  /**
   * Subclasses must cast the mapped views to these types and pass them in this order; each
   * argument is stored unchanged in its field.
   */
  protected TopicListShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar,
      ImageView toolbarShare, ViewStubProxy viewNetError, ViewStubProxy viewNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarShare = toolbarShare;
    this.viewNetError = viewNetError;
    this.viewNoData = viewNoData;
  }
}
