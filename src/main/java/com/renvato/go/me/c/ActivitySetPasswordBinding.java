/*
 * Binds the activity_set_password layout. Fifteen views found by id, plus the root, fill a 16-slot
 * array whose entries go to SetPasswordBindingBase by parameter position. Since the layout binds
 * no expressions, only the dirty flags change: they are set on construction and by invalidateAll,
 * and cleared by executeBindings. setVariable handles only the viewModel id and casts its value to
 * SetPasswordViewModel.
 */
package com.renvato.go.me.c;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvato.go.me.BindingVariables;
import com.renvato.go.R;

/**
 * Binding for activity_set_password, built by MeDataBinderMapper once the root tag equals
 * "layout/activity_set_password_0".
 */
public class ActivitySetPasswordBinding extends SetPasswordBindingBase {

  /**
   * Null because this layout binds no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Several ids are shared with the register layout, but their slots differ. For example,
    // et_password is slot 6 here and slot 15 in ActivityRegisterBinding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_state_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.ll_layout_password, 3);
    sViewsWithIds.put(R.id.layout_set_pas_txt, 4);
    sViewsWithIds.put(R.id.register_password_ll, 5);
    sViewsWithIds.put(R.id.et_password, 6);
    sViewsWithIds.put(R.id.cb_password, 7);
    sViewsWithIds.put(R.id.ll_once_more_password, 8);
    sViewsWithIds.put(R.id.et_once_more__password, 9);
    sViewsWithIds.put(R.id.cb_once_more_password, 10);
    sViewsWithIds.put(R.id.register_once_more_password_divider, 11);
    sViewsWithIds.put(R.id.tv_register_nextstep, 12);
    sViewsWithIds.put(R.id.layout_agreement, 13);
    sViewsWithIds.put(R.id.tv_user_agreement, 14);
    sViewsWithIds.put(R.id.tv_policy, 15);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1L sets every bit, so hasPendingBindings() returns true until executeBindings() clears it or invalidateAll() replaces it.
   */
  private long mDirtyFlags = -1L;

  public ActivitySetPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root in slot 0 plus the fifteen ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivitySetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (layout_set_pas_txt) becomes layoutSetPasswordText, slot 3 (ll_layout_password)
    // becomes passwordLayout, and slot 12 (tv_register_nextstep) becomes nextStepText. Slots 11
    // and 1 are cast only to View.
    super(bindingComponent, root, 0
          , (CheckBox) bindings[10]
          , (CheckBox) bindings[7]
          , (EditText) bindings[9]
          , (EditText) bindings[6]
          , (LinearLayout) bindings[13]
          , (TextView) bindings[4]
          , (LinearLayout) bindings[3]
          , (LinearLayout) bindings[8]
          , (View) bindings[11]
          , (LinearLayout) bindings[5]
          , (Toolbar) bindings[2]
          , (TextView) bindings[15]
          , (TextView) bindings[12]
          , (TextView) bindings[14]
          , (View) bindings[1]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    // Drops the marker tag that mapBindings consumed, then records this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
      // invalidateAll() sets the flags and calls requestRebind(), so it must follow all field assignments.
      invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is all a rebind does, as nothing is bound to data.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the lock shared with executeBindings and invalidateAll.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so the result is always false.
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This overwrites the initial -1L with the single bit 0x2 before requestRebind() runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // True only for the viewModel id. An object of another type throws ClassCastException at the
      // cast.
      if (BindingVariables.viewModel == variableId) {
        setViewModel((com.renvato.go.me.mvvm.viewmodel.SetPasswordViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }
        public void setViewModel(@Nullable com.renvato.go.me.mvvm.viewmodel.SetPasswordViewModel ViewModel) {
    }

}
