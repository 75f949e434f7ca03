/*
 * Wraps an inflated activity_bind_phone layout. The constructor gathers the root and ten views
 * found by id into an array, passes them by position to BindPhoneBindingBase, and then marks the
 * binding dirty. The layout binds no expressions, so the dirty flags are the only state:
 * executeBindings only clears them and onFieldChange never reacts. setVariable accepts only the
 * viewModel id.
 */
package com.renvato.go.me.c;

import android.util.SparseIntArray;
import android.view.View;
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
 * Binding for activity_bind_phone, built by MeDataBinderMapper once the root tag equals
 * "layout/activity_bind_phone_0".
 */
public class ActivityBindPhoneBinding extends BindPhoneBindingBase {

  /**
   * No included layouts are bound, so mapBindings receives null for that argument.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
    // ids use slots 1 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_right_tv, 2);
    sViewsWithIds.put(R.id.bind_mobile_room, 3);
    sViewsWithIds.put(R.id.bind_mobile_country_code, 4);
    sViewsWithIds.put(R.id.et_bind_mobile_phone, 5);
    sViewsWithIds.put(R.id.iv_phone_clear, 6);
    sViewsWithIds.put(R.id.et_bind_mobile_sms, 7);
    sViewsWithIds.put(R.id.iv_clear_sms, 8);
    sViewsWithIds.put(R.id.cv_bind_mobile_sms, 9);
    sViewsWithIds.put(R.id.bind_mobile_complete, 10);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1L sets every bit, so hasPendingBindings() returns true until executeBindings() clears it or invalidateAll() replaces it.
   */
  private long mDirtyFlags = -1L;

  public ActivityBindPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root at 0 plus the ten ids above. The size must be at least the highest slot
    // number plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityBindPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example, slot
    // 10 (bind_mobile_complete) becomes completeButton and slot 4 fills the countryTv parameter.
    // If a layout change alters a view's type, its cast here throws ClassCastException.
    super(bindingComponent, root, 0
          , (TextView) bindings[10]
          , (TextView) bindings[4]
          , (LinearLayout) bindings[3]
          , (CountdownView) bindings[9]
          , (EditText) bindings[5]
          , (EditText) bindings[7]
          , (ImageView) bindings[8]
          , (ImageView) bindings[6]
          , (Toolbar) bindings[1]
          , (TextView) bindings[2]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout marker tag after mapBindings has read it, then attaches this binding to
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
      // invalidateAll() resets the flags and calls requestRebind(), so it comes only after every field is assigned.
      invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Nothing is evaluated because the layout has no bound expressions. Setting the flags to 0 is
    // what makes hasPendingBindings return false afterwards.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registered 0 observed fields, so no field change can schedule a rebind.
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so after construction the flags hold exactly 0x2 and hasPendingBindings() is
      // true until executeBindings() runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Null passes the cast, but an object of another type throws ClassCastException. Any other
      // id returns false, telling the caller the variable was not handled.
      if (BindingVariables.viewModel == variableId) {
        setViewModel((com.renvato.go.me.mvvm.viewmodel.BindPhoneViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }
        public void setViewModel(@Nullable com.renvato.go.me.mvvm.viewmodel.BindPhoneViewModel ViewModel) {
    }

}
