/*
 * Holds the login binding's public view fields, filled once from the constructor's arguments.
 * ActivityLoginBinding passes all twenty-eight views in this parameter order, and only phoneEdit,
 * loginContentLayout and toolbar are stored as fields.
 */
package com.renvato.go.me.c;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renvato.go.common.view.CountdownView;

public abstract class LoginBindingBase extends ViewDataBinding {

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LinearLayout loginContentLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Many parameters share a type, such as the fourteen TextViews. Reordering them here without
   * changing the subclass's super call would compile but place views in the wrong parameters.
   */
  protected LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , CheckBox cbPassword, CountdownView cvSms, EditText etPassword
    , EditText phoneEdit, EditText smsEdit, ImageView ivLogo, ImageView phoneClear
    , ImageView smsClear, LinearLayout llAgreement, LinearLayout llLayoutPassword, LinearLayout llLayoutSms
    , LinearLayout llSmsAndPassword, LinearLayout loginContentLayout, View loginViewSms, RelativeLayout rlPassword
    , Toolbar toolbar, TextView countryCodeText, TextView forgetPasswordText, TextView loginText
    , TextView loginPasswordText, TextView loginSmsText, TextView loginWeixinText, TextView policyText
    , TextView registerText, TextView smsLoginText, TextView userAgreementText, TextView weixinText
    , View loginPasswordView
  ) {
    // The superclass constructor runs first and receives the observed-field count, which is 0 from
    // the subclass.
    super(_bindingComponent, _root, _localFieldCount);
          this.phoneEdit = phoneEdit;
          this.loginContentLayout = loginContentLayout;
          this.toolbar = toolbar;
                    }

  }
