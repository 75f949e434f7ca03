/*
 * Phone-binding screen that wires input checks and clear buttons around a view model that does the
 * network work. Each text field shows its clear button only while it holds text, and tapping that
 * button empties the field. The countdown view's click checks the phone number, then starts the
 * countdown and asks the view model to send a code. The complete button checks both the phone
 * number and the code before calling loginBindMobile. initViewObservable is empty, so this screen
 * observes no view-model results.
 */
package com.renvato.go.me;

import com.renvato.go.R;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.renvato.go.common.mvvm.BaseMvvmActivity;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.common.view.CountdownView;
import com.renvato.go.me.c.BindPhoneBindingBase;
import com.renvato.go.me.factory.ViewModelFactory;
import com.renvato.go.me.mvvm.viewmodel.BindPhoneViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Binds a phone number to the account with an SMS code, or closes on skip.
 */
@Route(path = "/me/main/BindPhoneActivity")
public class BindPhoneActivity extends BaseMvvmActivity<BindPhoneBindingBase, BindPhoneViewModel> {

    @Override
    public int onBindLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public int onBindVariableId() {
        return BindingVariables.viewModelId;
    }

    @Override
    public int toolbar() {
        return R.id.toolbar;
    }

    @Override
    public void initListener() {
        // Calling super first keeps any listeners the base class registers.
        super.initListener();
        mBinding.toolbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.smsCountdown.setListener(new CountdownView.CountdownListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

            }
            @Override
            public void onClick() {
                String phone = mBinding.phoneEdit.getText().toString();
                // Rejects empty input, input that is not 11 characters long, or input not starting
                // with "1". No check is made that the characters are digits.
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
                    ToastHelper toastHelper = new ToastHelper(BindPhoneActivity.this);
                    toastHelper.setText("请先填写有效手机号码");
                    toastHelper.show();
                    return;
                }
                // The countdown starts before the send request is made, whatever the outcome of
                // that request.
                mBinding.smsCountdown.startCountdown();
                mViewModel.sendSms(BindPhoneActivity.this, phone);
            }

            @Override
            public void onError(@NotNull Throwable e) {

            }
        });
        mBinding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or null editable hides the clear button, so it only appears while there
                // is text to clear.
                if (s != null && s.length() > 0) {
                    mBinding.clearPhoneButton.setVisibility(View.VISIBLE);
                } else {
                    mBinding.clearPhoneButton.setVisibility(View.GONE);
                }
            }
        });
        mBinding.smsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    mBinding.clearSmsButton.setVisibility(View.VISIBLE);
                } else {
                    mBinding.clearSmsButton.setVisibility(View.GONE);
                }
            }
        });
        mBinding.completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mBinding.phoneEdit.getText().toString();
                // Same phone rule as the code-request click: "12345678901" passes, "22345678901"
                // fails because it does not start with "1", and a 10-character input fails on
                // length.
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
                    ToastHelper toastHelper = new ToastHelper(BindPhoneActivity.this);
                    toastHelper.setText("请先填写有效手机号码");
                    toastHelper.show();
                    return;
                }
                String sms = mBinding.smsEdit.getText().toString();
                // The code must be exactly 4 characters: "0123" passes, while "123" and "12345"
                // show the toast and stop here.
                if (TextUtils.isEmpty(sms) || sms.length() != 4) {
                    ToastHelper toastHelper = new ToastHelper(BindPhoneActivity.this);
                    toastHelper.setText("验证码长度必须是4位");
                    toastHelper.show();
                    return;
                }
                mViewModel.loginBindMobile(BindPhoneActivity.this, phone, sms);
            }
        });
        mBinding.mobileRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the container hides the soft keyboard.
                KeyboardUtils.hideSoftInput(BindPhoneActivity.this);
            }
        });
        mBinding.clearSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this clear button again.
                mBinding.smsEdit.setText("");
            }
        });
        mBinding.clearPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.phoneEdit.setText("");
            }
        });
    }

    /**
     * No LiveData is observed, so results from sendSms and loginBindMobile are not handled in this
     * class.
     */
    @Override
    public void initViewObservable() {
    }

    @Override
    public Class onBindViewModel() {
        return BindPhoneViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // The factory is built from the application, not from this activity.
        return ViewModelFactory.getInstance(getApplication());
    }
}
