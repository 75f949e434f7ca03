/*
 * Concrete video-list binding: mapBindings collects the root plus five id-mapped views, the
 * constructor casts them and wraps the two stubs, and invalidateAll schedules a rebind.
 * setVariable accepts only MainConstants.DEFAULT_VERSION, and executeBindings clears the dirty
 * flag before rebinding any inflated stubs.
 */
package com.renvato.go.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvato.go.main.MainConstants;
import com.renvato.go.R;
import com.renvato.go.main.mvvm.viewmodel.VideoListViewModel;
import com.renvato.go.main.widget.VerticalViewPager;

public class VideoListBindingImpl extends VideoListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 line up with the indices the private constructor reads, and slot 0 is the
        // root layout.
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.view_pager_refresh, 2);
        sViewsWithIds.put(R.id.vvp, 3);
        sViewsWithIds.put(R.id.view_nodata, 4);
        sViewsWithIds.put(R.id.view_net_error, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    public VideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The net-error stub is slot 5 and the no-data stub is slot 4, reversed from the table
        // order because the parent constructor takes net error first.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[5])
            , new ViewStubProxy((ViewStub) bindings[4])
            , (SwipeRefreshLayout) bindings[2]
            , (VerticalViewPager) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties each stub proxy to this binding so that layouts inflated later are bound in its
        // context.
        this.viewNetError.setContainingBinding(this);
        this.viewNoData.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the binding dirty, and hasPendingBindings stays true until
                // executeBindings zeroes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unrecognised variable ids return false without touching the argument.
        if (MainConstants.DEFAULT_VERSION == variableId) {
            setViewModel((VideoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VideoListViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only stubs that are already inflated have a binding to execute, and the others are
        // skipped.
        if (viewNetError.getBinding() != null) {
            executeBindingsOn(viewNetError.getBinding());
        }
        if (viewNoData.getBinding() != null) {
            executeBindingsOn(viewNoData.getBinding());
        }
    }
}
