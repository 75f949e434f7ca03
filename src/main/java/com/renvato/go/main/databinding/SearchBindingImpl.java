/*
 * Concrete search-screen binding: a static id table tells mapBindings which views to collect, the
 * private constructor casts each slot to its field type and wraps the two stubs, and invalidateAll
 * schedules the first rebind. The only variable id it recognises is MainConstants.DEFAULT_VERSION,
 * which goes to setViewModel. executeBindings clears the dirty flag and then rebinds whichever
 * stub layouts have been inflated.
 */
package com.renvato.go.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvato.go.common.view.FlowLayout;
import com.renvato.go.main.MainConstants;
import com.renvato.go.R;
import com.renvato.go.main.mvvm.viewmodel.SearchViewModel;

public class SearchBindingImpl extends SearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slot numbers 1 to 12 match the bindings array indices the constructor reads, and index 0
        // is reserved for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.rv_search_history, 4);
        sViewsWithIds.put(R.id.view_divider, 5);
        sViewsWithIds.put(R.id.ll_hot_label, 6);
        sViewsWithIds.put(R.id.fl_hot_label, 7);
        sViewsWithIds.put(R.id.tv_hot_vote, 8);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(R.id.rv_search, 10);
        sViewsWithIds.put(R.id.view_nodata, 11);
        sViewsWithIds.put(R.id.view_net_error, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at index 0 plus the twelve ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, so the net-error stub
        // comes from slot 12 and the no-data stub from slot 11.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (FlowLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (View) bindings[5]
            , new ViewStubProxy((ViewStub) bindings[12])
            , new ViewStubProxy((ViewStub) bindings[11])
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Linking each stub proxy to this binding lets layouts inflated from the stubs be rebound
        // through it.
        this.viewNetError.setContainingBinding(this);
        this.viewNoData.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the flag set on invalidation, and any nonzero value reports pending
                // bindings.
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
        // Any other variable id leaves the argument untouched and returns false, so callers can
        // tell it was not accepted.
        if (MainConstants.DEFAULT_VERSION == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the stub bindings run, so an invalidation
            // that arrives during execution stays pending.
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub is inflated, so uninflated placeholders are skipped.
        if (viewNetError.getBinding() != null) {
            executeBindingsOn(viewNetError.getBinding());
        }
        if (viewNoData.getBinding() != null) {
            executeBindingsOn(viewNoData.getBinding());
        }
    }
}
