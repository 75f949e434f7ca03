/*
 * Exposes the register binding's view fields, each final and assigned once from the constructor.
 * ActivityRegisterBinding supplies the views in exactly this parameter order. Field identity
 * depends on that position, so a stored field such as nextStepText is whatever view the subclass
 * passes in that slot of the argument list.
 */
package com.renvato.go.me.c;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renvato.go.common.view.CountdownView;

public abstract class RegisterBindingBase extends ViewDataBinding {

  @NonNull
  public final CountdownView smsCountdown;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText smsEdit;

  @NonNull
  public final ImageView clearSmsButton;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView nextStepText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userAgreementText;

  /**
   * Parameter order must match the subclass's argument list one for one. Swapping arguments of the
   * same type, such as passwordEdit and smsEdit, compiles but would wire the wrong EditText.
   */
  protected RegisterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , CheckBox onceMorePasswordCheck, CheckBox passwordCheck, CountdownView smsCountdown, EditText onceMorePasswordEdit
    , EditText passwordEdit, EditText phoneEdit, EditText smsEdit, ImageView phoneClearButton
    , ImageView clearSmsButton, LinearLayout agreementLayout, LinearLayout llLayoutSms, LinearLayout llOnceMorePassword
    , LinearLayout registerLayout, TextView countryCodeText, View onceMorePasswordDivider, LinearLayout registerPasswordLayout
    , LinearLayout registerPhoneLayout, Toolbar toolbar, TextView policyText, TextView nextStepText, TextView titleText
    , TextView userAgreementText, View viewLine, View stateBarView
  ) {
    // super comes first as Java requires. The field count it receives is 0, because the subclass
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
          this.smsCountdown = smsCountdown;
          this.passwordEdit = passwordEdit;
          this.smsEdit = smsEdit;
          this.clearSmsButton = clearSmsButton;
          this.agreementLayout = agreementLayout;
          this.registerLayout = registerLayout;
          this.toolbar = toolbar;
          this.policyText = policyText;
          this.nextStepText = nextStepText;
          this.titleText = titleText;
          this.userAgreementText = userAgreementText;
                    }

  }
