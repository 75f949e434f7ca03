/*
 * Binds the activity_register layout. The root and twenty-four views found by id are placed in a
 * 25-slot array and handed to RegisterBindingBase in that class's parameter order. There are no
 * bound expressions or observed fields, so executeBindings just clears the dirty flags and
 * onFieldChange always declines. setVariable takes only the viewModel id and casts it to
 * RegisterViewModel.
 */
package com.renvato.go.me.c;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvato.go.common.view.CountdownView;
import com.renvato.go.me.BindingVariables;
import com.renvato.go.R;

/**
 * Binding for activity_register, built by MeDataBinderMapper once the root tag equals
 * "layout/activity_register_0".
 */
public class ActivityRegisterBinding extends RegisterBindingBase {

  /**
   * Null because the register layout binds no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Here view_state_bar takes slot 1 and toolbar slot 2, whereas toolbar is slot 1 in the login
    // and bind-phone layouts. Slot numbers belong to each layout and cannot be copied between
    // bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_state_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.ll_register, 4);
    sViewsWithIds.put(R.id.register_phone_ll, 5);
    sViewsWithIds.put(R.id.register_country_code, 6);
    sViewsWithIds.put(R.id.et_phone, 7);
    sViewsWithIds.put(R.id.iv_clear, 8);
    sViewsWithIds.put(R.id.view_line, 9);
    sViewsWithIds.put(R.id.ll_layout_sms, 10);
    sViewsWithIds.put(R.id.et_sms, 11);
    sViewsWithIds.put(R.id.iv_sms_clear, 12);
    sViewsWithIds.put(R.id.cv_sms, 13);
    sViewsWithIds.put(R.id.register_password_ll, 14);
    sViewsWithIds.put(R.id.et_password, 15);
    sViewsWithIds.put(R.id.cb_password, 16);
    sViewsWithIds.put(R.id.ll_once_more_password, 17);
    sViewsWithIds.put(R.id.et_once_more__password, 18);
    sViewsWithIds.put(R.id.cb_once_more_password, 19);
    sViewsWithIds.put(R.id.register_once_more_password_divider, 20);
    sViewsWithIds.put(R.id.tv_register_nextstep, 21);
    sViewsWithIds.put(R.id.layout_agreement, 22);
    sViewsWithIds.put(R.id.tv_user_agreement, 23);
    sViewsWithIds.put(R.id.tv_policy, 24);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1L sets every bit, so hasPendingBindings() returns true until executeBindings() clears it or invalidateAll() replaces it.
   */
  private long mDirtyFlags = -1L;

  public ActivityRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 slots: the root plus the 24 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActivityRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Position decides the field. Slot 21 (tv_register_nextstep) becomes nextStepText, slot 4
    // (ll_register) becomes registerLayout, and slot 15 (et_password) becomes passwordEdit. The
    // two CheckBoxes come first as slot 19 then slot 16, matching onceMorePasswordCheck then
    // passwordCheck in the base.
    super(bindingComponent, root, 0
          , (CheckBox) bindings[19]
          , (CheckBox) bindings[16]
          , (CountdownView) bindings[13]
          , (EditText) bindings[18]
          , (EditText) bindings[15]
          , (EditText) bindings[7]
          , (EditText) bindings[11]
          , (ImageView) bindings[8]
          , (ImageView) bindings[12]
          , (LinearLayout) bindings[22]
          , (LinearLayout) bindings[10]
          , (LinearLayout) bindings[17]
          , (LinearLayout) bindings[4]
          , (TextView) bindings[6]
          , (View) bindings[20]
          , (LinearLayout) bindings[14]
          , (LinearLayout) bindings[5]
          , (Toolbar) bindings[2]
          , (TextView) bindings[24]
          , (TextView) bindings[21]
          , (TextView) bindings[3]
          , (TextView) bindings[23]
          , (View) bindings[9]
          , (View) bindings[1]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the consumed layout marker tag, then attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
      // invalidateAll() sets the flags and calls requestRebind(), so it must follow all field assignments.
      invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // With nothing to evaluate, clearing the flags is the whole of a rebind.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that the writers use.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields were registered, so this always reports no change.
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
      // Only the viewModel id returns true. A value that is not a RegisterViewModel throws
      // ClassCastException at the cast.
      if (BindingVariables.viewModel == variableId) {
        setViewModel((com.renvato.go.me.mvvm.viewmodel.RegisterViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }
        public void setViewModel(@Nullable com.renvato.go.me.mvvm.viewmodel.RegisterViewModel ViewModel) {
    }

}
