/*
 * Binds a tag list item. mapBindings fills a five-slot array from the root: slot 0 is the root
 * LinearLayout, kept here, and slots 1 to 4 are the image, title, video-count and heat views
 * passed to ItemTopicTagBaseBinding. With no variables and no observed fields, mDirtyFlags only
 * marks a requested rebind, and executeBindings clears it.
 */
package com.jalrinix.zuqiudoge.topic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvato.go.common.view.RoundImageView;
import com.renvato.go.R;

public class ItemTopicTagBinding extends ItemTopicTagBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and slots 1 to 4 belong to these ids, giving the size 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_tag_img, 1);
        sViewsWithIds.put(R.id.item_tag_title, 2);
        sViewsWithIds.put(R.id.item_tag_video_count, 3);
        sViewsWithIds.put(R.id.item_tag_heat, 4);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemTopicTagBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTopicTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, hence 0. Views are passed in the superclass's order, not
        // slot order: heat from slot 4 comes first, then the image from slot 1, title from slot 2
        // and video count from slot 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (RoundImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Marks the binding dirty and requests a rebind so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; any non-zero value counts as pending.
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
        // Accepts any variable id without storing it, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the flags, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }


    /**
     * All bits start set, so the binding counts as pending until invalidateAll narrows the value
     * to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
