/*
 * Provides the set-password binding's view fields, assigned once in the constructor from views
 * that ActivitySetPasswordBinding passes by position. Because the fields are final, each keeps the
 * same view for the binding's lifetime.
 */
package com.renvato.go.me.c;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class SetPasswordBindingBase extends ViewDataBinding {

  @NonNull
  public final CheckBox onceMorePasswordCheck;

  @NonNull
  public final CheckBox passwordCheck;

  @NonNull
  public final EditText onceMorePasswordEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView layoutSetPasswordText;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView nextStepText;

  @NonNull
  public final TextView userAgreementText;

  /**
   * The subclass passes the two CheckBoxes as slots 10 then 7 and the two EditTexts as slots 9
   * then 6. That is why onceMorePasswordCheck and onceMorePasswordEdit receive the ..._once_more
   * ids.
   */
  protected SetPasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , CheckBox onceMorePasswordCheck, CheckBox passwordCheck, EditText onceMorePasswordEdit, EditText passwordEdit
    , LinearLayout agreementLayout, TextView layoutSetPasswordText, LinearLayout passwordLayout, LinearLayout llOnceMorePassword
    , View onceMorePasswordDivider, LinearLayout registerPasswordLayout, Toolbar toolbar, TextView policyText, TextView nextStepText
    , TextView userAgreementText, View stateBarView
  ) {
    // The superclass takes the binding component, root and observed-field count before any field
    // here is written.
    super(_bindingComponent, _root, _localFieldCount);
          this.onceMorePasswordCheck = onceMorePasswordCheck;
          this.passwordCheck = passwordCheck;
          this.onceMorePasswordEdit = onceMorePasswordEdit;
          this.passwordEdit = passwordEdit;
          this.layoutSetPasswordText = layoutSetPasswordText;
          this.passwordLayout = passwordLayout;
          this.toolbar = toolbar;
          this.policyText = policyText;
          this.nextStepText = nextStepText;
          this.userAgreementText = userAgreementText;
                    }

  }
