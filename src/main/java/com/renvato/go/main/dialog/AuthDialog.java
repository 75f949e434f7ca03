/*
 * Shows a fixed-size dialog with two choices. Exit ends the whole process through System.exit(0).
 * Agree dismisses the dialog and then calls the AuthCallback's onAgree.
 */
package com.renvato.go.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.renvato.go.R;

public class AuthDialog extends Dialog {
  private AuthDialogCallbacks.AuthCallback listener;

  public AuthDialog(@NonNull Context context, final AuthDialogCallbacks.AuthCallback listener) {
    super(context, R.style.DialogStyle);
    this.listener = listener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.dialog_auth);
    WindowManager.LayoutParams params = this.getWindow().getAttributes();
    // The dimension resources are floats in pixels; the cast truncates them to whole pixels.
    params.width = (int) (getContext().getResources().getDimension(R.dimen.dip268));
    params.height = (int) (getContext().getResources().getDimension(R.dimen.dip142_5));
    View exitButton = findViewById(R.id.ll_exit);
    View backAgree = findViewById(R.id.ll_back_agree);
    exitButton.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          System.exit(0);
        }
      }
    );

    backAgree.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
          // dismiss runs before onAgree, so the callback is invoked with the dialog already
          // closing.
          listener.onAgree();
        }
      }
    );
  }
}
