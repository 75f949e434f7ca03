/*
 * Builds the topic main binding from an inflated root view. One pass over the view tree fills a
 * seven-slot array: slot 0 holds the root, and slots 1 to 6 hold the views whose ids are in the
 * static table. The constructor casts each slot into the matching field. With no variables or
 * observable fields, a binding pass only clears a dirty flag and runs the bindings of any view
 * stubs that have been inflated.
 */
package com.jalrinix.zuqiudoge.topic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvato.go.R;

public class FragmentTopicMainBindingImpl extends FragmentTopicMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its slot in the array that mapBindings returns; for example, the view with
    // id recyclerView lands in slot 4 and is later cast to RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_state_bar, 1);
    sViewsWithIds.put(R.id.topic_search, 2);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.view_nodata, 5);
    sViewsWithIds.put(R.id.view_net_error, 6);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public FragmentTopicMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 7 must be one more than the highest slot in the table, or slot 6 would fall
    // outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentTopicMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[3]
        , (ImageView) bindings[2]
        , new ViewStubProxy((ViewStub) bindings[6])
        , new ViewStubProxy((ViewStub) bindings[5])
        , (View) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Linking each proxy back to this binding lets the stub bind its own layout once inflated, so
    // that executeBindings can reach it through getBinding.
    this.viewNetError.setContainingBinding(this);
    this.viewNoData.setContainingBinding(this);
    // Storing the binding in the root's tag lets it be found again from the root view.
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
     * The flag is cleared under the lock first. Each stub layout is then rebound only if it has
     * been inflated; an uninflated stub returns a null binding and is skipped.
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
