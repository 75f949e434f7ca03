/*
 * Binds the topic screen layout, which includes item_topic_hot_vote and holds a RecyclerView.
 * mapBindings fills three slots: the root LinearLayout at 0, the included header's binding at 1
 * and recyclerView at 2. The header binding is the single observed local field (id 0), and its
 * BR._all change sets bit 0x1. invalidateAll and hasPendingBindings also reach the header, and
 * executeBindings clears this binding's flags before running the header's pending bindings.
 */
package com.jalrinix.zuqiudoge.topic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvato.go.R;
import com.jalrinix.zuqiudoge.topic.BR;

public class TopicFragmentBinding extends TopicFragmentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 3 for the three slots. setIncludes on slot 0, the root, says that the layout
        // item_topic_hot_vote is included there and that its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"item_topic_hot_vote"}, new int[] {1}, new int[] {R.layout.item_topic_hot_vote});
        sViewsWithIds = new SparseIntArray();
        // recyclerView is found by id and lands in slot 2.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public TopicFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TopicFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the header binding, as field 0.
        super(bindingComponent, root, 1
            , (TopicHotHeaderBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, and 0x1 is left for header changes recorded in
                // onChangeLayoutHotVote.
                mDirtyFlags = 0x2L;
        }
        // The included header is invalidated too, so both bindings rebind in the next pass.
        this.layoutHotVote.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are 0.
        if (layoutHotVote.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHotVote((TopicHotHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHotVote(TopicHotHeaderBinding LayoutHotVote, int fieldId) {
        switch (fieldId) {
            // Only a BR._all change sets bit 0x1 and returns true, which asks the data binding
            // runtime for a rebind; other field ids return false.
            case BR._all:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After this binding's flags are cleared, the header's pending bindings run in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.layoutHotVote);
    }
    /**
     * All bits start set, so the binding is pending before the constructor's invalidateAll sets it
     * to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
