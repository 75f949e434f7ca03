/*
 * Runs the second registration step: the user picks a password, types it again and submits it for
 * the phone number passed in through the route. The number arrives in phone from the "mobile"
 * extra. initView masks it into the hint text and focuses the first field. initListener gives each
 * field a show/hide toggle and wires the submit button to onFinish. onFinish checks length, then
 * match, then format, and only then calls the view model's loginAccountRegister.
 */
package com.renvato.go.me;

import com.renvato.go.R;

import android.graphics.Paint;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.renvato.go.common.mvvm.BaseMvvmActivity;
import com.renvato.go.common.util.PasswordValidator;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.common.util.Utils;
import com.renvato.go.me.c.SetPasswordBindingBase;
import com.renvato.go.me.factory.ViewModelFactory;
import com.renvato.go.me.mvvm.viewmodel.SetPasswordViewModel;

@Route(path = "/me/main/SetPasswordActivity")
public class SetPasswordActivity extends BaseMvvmActivity<SetPasswordBindingBase, SetPasswordViewModel> {

    /**
     * Filled by SetPasswordActivity$$ARouter$$Autowired from the "mobile" extra; when it is null
     * or not 11 characters, initView leaves the hint text as the layout has it.
     */
    @Autowired(name = "mobile")
    String phone;

    @Override
    public int onBindLayout() {
        return R.layout.activity_set_password;
    }

    @Override
    public int onBindVariableId() {
        return BindingVariables.viewModelId;
    }

    @Override
    public Class onBindViewModel() {
        return SetPasswordViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public int toolbar() {
        return 0;
    }

    private void setStateBarHeight() {
        // Sizes the status bar spacer; the cast needs a LinearLayout parent.
        int statusBarHeight = Utils.INSTANCE.getStatusBarHeight(this);
        View statebar = findViewById(R.id.view_state_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statebar.getLayoutParams();
        layoutParams.height = statusBarHeight;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each password field has a check box that appears only while the field has text and
        // switches the field between plain and masked display.
        mBinding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    mBinding.passwordCheck.setVisibility(View.VISIBLE);
                } else {
                    mBinding.passwordCheck.setVisibility(View.GONE);
                }
            }
        });
        mBinding.passwordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // HideReturnsTransformationMethod shows the characters as typed, and
                    // PasswordTransformationMethod masks them.
                    mBinding.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mBinding.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the display switch, so typing
                // continues after the last character.
                mBinding.passwordEdit.setSelection(mBinding.passwordEdit.getText().length());
            }
        });
        mBinding.onceMorePasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.length() > 0) {
                    mBinding.onceMorePasswordCheck.setVisibility(View.VISIBLE);
                } else {
                    mBinding.onceMorePasswordCheck.setVisibility(View.GONE);
                }
            }
        });
        mBinding.onceMorePasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.onceMorePasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mBinding.onceMorePasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Same cursor placement for the confirmation field.
                mBinding.onceMorePasswordEdit.setSelection(mBinding.onceMorePasswordEdit.getText().length());
            }
        });
        mBinding.nextStepText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits through onFinish, which shows a toast and returns at the first failed
                // check.
                onFinish();
            }
        });
        mBinding.passwordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the layout outside the fields closes the keyboard.
                KeyboardUtils.hideSoftInput(SetPasswordActivity.this);
            }
        });
    }

    @Override
    public void initView() {
        // The base setup runs first, then the toolbar and the status bar spacer are prepared.
        super.initView();
        //设置toolbar
        initToolbar(mBinding.toolbar, true, "");
        //设置空行高度
        setStateBarHeight();
        //输入框获取焦点
        //自动获取焦点
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getFocus(mBinding.passwordEdit);
            }
        }, 100);
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing is switched
        // back on for both links.
        mBinding.userAgreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.userAgreementText.getPaint().setAntiAlias(true);
        mBinding.policyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.policyText.getPaint().setAntiAlias(true);
        // Only an 11-character number is masked and shown.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            StringBuilder newPhone = new StringBuilder(phone);
            // replace(3, 7, ...) swaps characters 3 to 6, the middle four, so "12345678901"
            // becomes "123****8901".
            newPhone.replace(3, 7, "****");
            // The masked number sits between two string resources.
            mBinding.layoutSetPasswordText.setText(getString(R.string.register_hint_set_password_txt) +
                    newPhone + getString(R.string.register_hint_set_password_txt_and));
        }
    }

    /**
     * 设置密码
     */

    private void onFinish() {
        // Neither field is trimmed, so spaces count toward the length and must match in both.
        String password = mBinding.passwordEdit.getText().toString();
        String onceMorePassword = mBinding.onceMorePasswordEdit.getText().toString();
        //判断密码长度是否是8-16位
        if (!TextUtils.isEmpty(password) && (password.length() >= 8 && password.length() <= 16)) {
            //判断两次输入密码是否一致
            if (!password.equals(onceMorePassword)) {
                // Reached only when the length is 8 to 16: seven matching characters get the
                // length toast, while "abcdefgh" against "abcdefgi" gets this mismatch toast.
                ToastHelper toastHelper = new ToastHelper(SetPasswordActivity.this);
                toastHelper.setMessage("两次输入密码不一致");
                toastHelper.show();
                return;
            }
        } else {
            ToastHelper toastHelper = new ToastHelper(SetPasswordActivity.this);
            toastHelper.setMessageRes(R.string.register_hint_password_length);
            toastHelper.show();
            return;
        }
        // The format check runs last, after length and match have passed; its rules live in
        // PasswordValidator.
        if (!PasswordValidator.isValid(password)) {
            //密码格式校验
            ToastHelper toastHelper = new ToastHelper(SetPasswordActivity.this);
            toastHelper.setMessageRes(R.string.register_hint_set_password_txt_and);
            toastHelper.show();
            return;
        }
        // At this point the password and the confirmation are equal, and both are sent with the
        // phone number.
        mViewModel.loginAccountRegister(this, phone, password, onceMorePassword);
    }

    /**
     * 获取焦点
     */
    private void getFocus(View editText) {
        //获取焦点
        editText.setFocusable(true);
        //获取焦点
        editText.setFocusableInTouchMode(true);
        //获取焦点
        editText.requestFocus();
        //显示软键盘
        KeyboardUtils.showSoftInput(editText);
    }

}
