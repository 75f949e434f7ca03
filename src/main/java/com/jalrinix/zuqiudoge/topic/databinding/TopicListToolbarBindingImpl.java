/*
 * Creates the toolbar list binding from an inflated root. mapBindings fills a seven-slot array:
 * slot 0 holds the root layout, and slots 1 to 6 hold the toolbar, share icon, refresh wrapper,
 * list, no-data stub and error stub. The two stubs are wrapped in ViewStubProxy objects and every
 * view is passed to the base constructor. With no variables, a binding pass clears the dirty flag
 * and rebinds only stubs that are already inflated.
 */
package com.jalrinix.zuqiudoge.topic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvato.go.R;

public class TopicListToolbarBindingImpl extends TopicListToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id's slot fixes the array index cast in the constructor; for example,
    // swipeRefreshLayout is slot 3, so bindings[3] becomes the SwipeRefreshLayout.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_share, 2);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.view_nodata, 5);
    sViewsWithIds.put(R.id.view_net_error, 6);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public TopicListToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 covers the root plus the six mapped ids, the highest being slot 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private TopicListToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[3]
        , (Toolbar) bindings[1]
        , (ImageView) bindings[2]
        , new ViewStubProxy((ViewStub) bindings[6])
        , new ViewStubProxy((ViewStub) bindings[5])
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Connecting the proxies to this binding lets each inflated stub's binding be reached through
    // getBinding in executeBindings.
    this.viewNetError.setContainingBinding(this);
    this.viewNoData.setContainingBinding(this);
    // Tagging the root with this binding lets it be looked up from the root view afterwards.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flag is cleared under the lock before any work. An uninflated stub has no binding and is
     * skipped.
     */
    @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    if (viewNetError.getBinding() != null) {
      executeBindingsOn(viewNetError.getBinding());
    }
    if (viewNoData.getBinding() != null) {
      executeBindingsOn(viewNoData.getBinding());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
