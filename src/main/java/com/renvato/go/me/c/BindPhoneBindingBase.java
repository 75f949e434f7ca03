/*
 * Declares the public view fields of the bind-phone binding, each set once in the constructor from
 * a view the subclass took out of the inflated layout. The parameter order is a contract with
 * ActivityBindPhoneBinding's super call. The parameter names, not the layout ids, decide which
 * field each view ends up in.
 */
package com.renvato.go.me.c;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renvato.go.common.view.CountdownView;

public abstract class BindPhoneBindingBase extends ViewDataBinding {

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final LinearLayout mobileRoom;

  @NonNull
  public final CountdownView smsCountdown;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText smsEdit;

  @NonNull
  public final ImageView clearSmsButton;

  @NonNull
  public final ImageView clearPhoneButton;

  @NonNull
  public final TextView toolbarRightText;

  /**
   * Parameters of the same type can be swapped without a compile error. Exchanging the two
   * ImageView arguments, for instance, would silently swap clearSmsButton and clearPhoneButton.
   */
  protected BindPhoneBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , TextView completeButton, TextView countryTv, LinearLayout mobileRoom, CountdownView smsCountdown
    , EditText phoneEdit, EditText smsEdit, ImageView clearSmsButton, ImageView clearPhoneButton
    , Toolbar toolbar, TextView toolbarRightText
  ) {
    // super must run before any field is assigned. The subclass passes 0 as the count of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
          this.completeButton = completeButton;
          this.mobileRoom = mobileRoom;
          this.smsCountdown = smsCountdown;
          this.phoneEdit = phoneEdit;
          this.smsEdit = smsEdit;
          this.clearSmsButton = clearSmsButton;
          this.clearPhoneButton = clearPhoneButton;
          this.toolbarRightText = toolbarRightText;
                    }

  }
