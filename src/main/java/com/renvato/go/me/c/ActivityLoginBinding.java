/*
 * Binds the activity_login layout. Twenty-eight views found by id, plus the root, are collected
 * into a 29-slot array and passed by position to LoginBindingBase, which exposes phoneEdit,
 * loginContentLayout and toolbar. The layout binds no data expressions, so the only state is
 * mDirtyFlags: it starts fully set, is replaced by invalidateAll, and is cleared by
 * executeBindings. setVariable recognises only BindingVariables.viewModel and casts that value to
 * LoginViewModel.
 */
package com.renvato.go.me.c;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Binding for activity_login, built by MeDataBinderMapper once the root tag equals
 * "layout/activity_login_0".
 */
public class ActivityLoginBinding extends LoginBindingBase {

  /**
   * Null because the login layout binds no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // These slot numbers are the indices the constructor reads. Renumbering one here needs the
    // same change in the super call, or a view lands in the wrong parameter or fails its cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_sms_login_txt, 2);
    sViewsWithIds.put(R.id.login_content_layout, 3);
    sViewsWithIds.put(R.id.iv_logo, 4);
    sViewsWithIds.put(R.id.tv_weixin_txt, 5);
    sViewsWithIds.put(R.id.ll_sms_and_password, 6);
    sViewsWithIds.put(R.id.tv_country_code, 7);
    sViewsWithIds.put(R.id.et_phone, 8);
    sViewsWithIds.put(R.id.iv_phone_clear, 9);
    sViewsWithIds.put(R.id.ll_layout_sms, 10);
    sViewsWithIds.put(R.id.et_sms, 11);
    sViewsWithIds.put(R.id.iv_sms_clear, 12);
    sViewsWithIds.put(R.id.cv_sms, 13);
    sViewsWithIds.put(R.id.login_view_sms, 14);
    sViewsWithIds.put(R.id.ll_layout_password, 15);
    sViewsWithIds.put(R.id.et_password, 16);
    sViewsWithIds.put(R.id.cb_password, 17);
    sViewsWithIds.put(R.id.view_login_password, 18);
    sViewsWithIds.put(R.id.rl_password, 19);
    sViewsWithIds.put(R.id.tv_forget_password, 20);
    sViewsWithIds.put(R.id.tv_register, 21);
    sViewsWithIds.put(R.id.tv_login, 22);
    sViewsWithIds.put(R.id.ll_agreement, 23);
    sViewsWithIds.put(R.id.tv_user_agreement, 24);
    sViewsWithIds.put(R.id.tv_policy, 25);
    sViewsWithIds.put(R.id.tv_login_weixin, 26);
    sViewsWithIds.put(R.id.tv_login_sms, 27);
    sViewsWithIds.put(R.id.tv_login_password, 28);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * -1L sets every bit, so hasPendingBindings() returns true until executeBindings() clears it or invalidateAll() replaces it.
   */
  private long mDirtyFlags = -1L;

  public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 29 slots: the root in slot 0 plus the 28 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows LoginBindingBase's parameters. Slot 8 (et_phone) becomes phoneEdit, slot 3
    // (login_content_layout) becomes loginContentLayout, and slot 1 becomes toolbar. Slots 14 and
    // 18 are cast only to View, so those layout entries may be any view type.
    super(bindingComponent, root, 0
          , (CheckBox) bindings[17]
          , (CountdownView) bindings[13]
          , (EditText) bindings[16]
          , (EditText) bindings[8]
          , (EditText) bindings[11]
          , (ImageView) bindings[4]
          , (ImageView) bindings[9]
          , (ImageView) bindings[12]
          , (LinearLayout) bindings[23]
          , (LinearLayout) bindings[15]
          , (LinearLayout) bindings[10]
          , (LinearLayout) bindings[6]
          , (LinearLayout) bindings[3]
          , (View) bindings[14]
          , (RelativeLayout) bindings[19]
          , (Toolbar) bindings[1]
          , (TextView) bindings[7]
          , (TextView) bindings[20]
          , (TextView) bindings[22]
          , (TextView) bindings[28]
          , (TextView) bindings[27]
          , (TextView) bindings[26]
          , (TextView) bindings[25]
          , (TextView) bindings[21]
          , (TextView) bindings[2]
          , (TextView) bindings[24]
          , (TextView) bindings[5]
          , (View) bindings[18]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the layout marker tag once it has been consumed, then links this binding to the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
      // invalidateAll() sets the flags and calls requestRebind(), so it must follow all field assignments.
      invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags, since there are no bound expressions to compute.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that executeBindings and invalidateAll use to write
    // them.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered, so no field change ever schedules
    // a rebind.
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
      // Returns true only for the viewModel id. The cast throws ClassCastException for an object
      // that is not a LoginViewModel, while null passes.
      if (BindingVariables.viewModel == variableId) {
        setViewModel((com.renvato.go.me.mvvm.viewmodel.LoginViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }
        public void setViewModel(@Nullable com.renvato.go.me.mvvm.viewmodel.LoginViewModel ViewModel) {
    }

}
