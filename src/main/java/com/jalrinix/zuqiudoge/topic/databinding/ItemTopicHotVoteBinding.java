/*
 * Binds the hot-vote item layout. The public constructor lets mapBindings fill a seven-slot array,
 * where slot 0 is the root and slots 1 to 6 are the id-tagged views. It passes those six views to
 * TopicHotHeaderBinding and keeps slot 0 as the root RelativeLayout. No variables or observed
 * fields exist, so mDirtyFlags only records whether a rebind was requested after the last
 * executeBindings pass, which clears it.
 */
package com.jalrinix.zuqiudoge.topic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvato.go.common.view.RoundImageView;
import com.renvato.go.R;

public class ItemTopicHotVoteBinding extends TopicHotHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id is given the slot its view takes in the array from mapBindings; slot 0 is the
        // root, so six ids give the size 7 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTop, 1);
        sViewsWithIds.put(R.id.item_topic_hot_vote_more, 2);
        sViewsWithIds.put(R.id.hotRelative, 3);
        sViewsWithIds.put(R.id.topic_hot_img, 4);
        sViewsWithIds.put(R.id.item_topic_hot_vote_title, 5);
        sViewsWithIds.put(R.id.item_topic_hot_vote_count, 6);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemTopicHotVoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTopicHotVoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, hence 0. The superclass takes the views in its own order,
        // not slot order; for example, slot 6 (the count TextView) is the second view argument.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (RoundImageView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Marks the binding dirty and requests a rebind, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any non-zero value means a rebind is
                // pending.
                mDirtyFlags = 0x1L;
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
        // Reports true for any variable id and stores nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does here, which ends the pending state.
            mDirtyFlags = 0;
        }
    }


    /**
     * All bits start set, so the binding already counts as pending before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
