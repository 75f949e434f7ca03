/*
 * Screen for resetting a forgotten password, built on the registration layout and
 * RegisterViewModel. initView reuses the register screen's views, hides the confirm-password row
 * and retitles the page. Watchers on the phone, password and SMS code fields show or hide their
 * clear and show-password controls. Tapping the countdown view checks the phone number, starts the
 * countdown and asks the view model to send an SMS code of type "forget". Submitting runs checks
 * on the phone, the code and the password in that order, stops at the first failure with a toast,
 * and only then calls loginForgetPassword.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.renvato.go.common.mvvm.BaseMvvmActivity;
import com.renvato.go.common.util.PasswordValidator;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.common.util.Utils;
import com.renvato.go.common.view.CountdownView;
import com.renvato.go.me.c.RegisterBindingBase;
import com.renvato.go.me.factory.ViewModelFactory;
import com.renvato.go.me.mvvm.viewmodel.RegisterViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * 忘记密码页面
 */
@Route(path = "/me/main/ForgetPasswordActivity")
public class ForgetPasswordActivity extends BaseMvvmActivity<RegisterBindingBase, RegisterViewModel> implements View.OnClickListener {

    /**
     * Views looked up by id in initView; other views are reached through mBinding.
     */
    private ImageView mIvClear;
    private EditText mEtPhone;
    private EditText mEtPassword;
    private CheckBox mCbPassword;
    private TextView mTvNextStep;
    private TextView mTvUserAgreement;
    private TextView mTvPolicy;

    @Override
    public int onBindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public int onBindVariableId() {
        // Tells the base class which data-binding variable receives the RegisterViewModel
        // instance.
        return BindingVariables.viewModel;
    }

    @Override
    public Class onBindViewModel() {
        return RegisterViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // The view model is created through this shared factory, which is given the Application.
        return ViewModelFactory.getInstance(getApplication());
    }

    @Override
    public int toolbar() {
        // Returning 0 leaves the toolbar to initView, which sets up mBinding.toolbar itself.
        return 0;
    }

    @Override
    public void initView() {
        // The empty title here is replaced twice below; the assignment at the end of initView is
        // the one that stays.
        initToolbar(mBinding.toolbar, true, "");
        setStateBarHeight();
        mBinding.titleText.setText(getResources().getString(R.string.register_reset_password));

        // A reset takes a single new password, so the password row is shown and the
        // confirm-password row and its divider are hidden.
        findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        findViewById(R.id.register_password_ll).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_once_more_password).setVisibility(View.GONE);
        findViewById(R.id.register_once_more_password_divider).setVisibility(View.GONE);
        mIvClear = findViewById(R.id.iv_clear);
        mIvClear.setOnClickListener(this);
        mEtPhone = findViewById(R.id.et_phone);
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is INVISIBLE rather than GONE, so it keeps its space and the
                // phone field does not shift width while typing.
                if (s != null && s.length() > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.INVISIBLE);
                }

            }
        });
        // Focus and the soft keyboard are requested 100 ms after initView returns rather than at
        // once, so the request is made once the screen has had time to appear.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                getFocus(mEtPhone);
            }
        }, 100);

        mEtPassword = findViewById(R.id.et_password);
        mEtPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // mCbPassword is assigned just below this block; the watcher only reads it on
                // later edits, after initView has finished.
                if (editable != null && editable.length() > 0) {
                    mCbPassword.setVisibility(View.VISIBLE);
                } else {
                    mCbPassword.setVisibility(View.GONE);
                }
            }
        });
        mCbPassword = findViewById(R.id.cb_password);
        mCbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Swapping the transformation method can move the cursor, so it is put back after
                // the last character.
                mEtPassword.setSelection(mEtPassword.getText().length());
            }
        });
        mTvNextStep = findViewById(R.id.tv_register_nextstep);
        // The button text is set in code to "完成" (done), as this flow ends here rather than going
        // on to another step.
        mTvNextStep.setText("完成");
        mTvUserAgreement = findViewById(R.id.tv_user_agreement);
        mTvUserAgreement.setOnClickListener(this);
        mTvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvUserAgreement.getPaint().setAntiAlias(true);
        mTvPolicy = findViewById(R.id.tv_policy);
        mTvPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvPolicy.getPaint().setAntiAlias(true);
        mTvPolicy.setOnClickListener(this);

        // The hint gives the same 8 to 16 range that the submit check enforces.
        mBinding.passwordEdit.setHint("密码长度8-16位");

        // 验证码
        mBinding.smsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Here the clear button is GONE when empty, unlike the phone field's INVISIBLE
                // icon.
                if (s != null && s.length() > 0) {
                    mBinding.clearSmsButton.setVisibility(View.VISIBLE);
                } else {
                    mBinding.clearSmsButton.setVisibility(View.GONE);
                }
            }
        });

        // This listener is replaced at the end of initView, where the same button is given the
        // activity's onClick.
        mBinding.clearSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.smsEdit.setText("");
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
            public void onError(@NotNull Throwable e) {
            }

            @Override
            public void onClick() {
                // 开启倒计时
                String phoneNo = mEtPhone.getText().toString();
                // Like the submit check further down, this wants exactly 11 characters starting
                // with "1".
                if (TextUtils.isEmpty(phoneNo) || phoneNo.length() != 11 || !phoneNo.startsWith("1")) {
                    // Example: "13812345678" passes; "1381234567" (10 characters) and
                    // "23812345678" fail. Digits are not checked, only length and the first
                    // character.
                    ToastHelper toastHelper = new ToastHelper(ForgetPasswordActivity.this);
                    toastHelper.setMessage("请先填写有效手机号码");
                    toastHelper.show();
                    return;
                }
                // The countdown starts before the send request, on every tap that passes the phone
                // check.
                mBinding.smsCountdown.startCountdown();
                mViewModel.sendSms(ForgetPasswordActivity.this, phoneNo, "forget");
            }
        });

        // Replaces the anonymous clear listener set above; taps now go to onClick, which acts only
        // if the view's id matches one of its branches.
        mBinding.clearSmsButton.setOnClickListener(this);
        mBinding.nextStepText.setOnClickListener(this);
        mBinding.registerLayout.setOnClickListener(this);
        // This text overrides the string resource set at the start of initView.
        mBinding.titleText.setText("重置密码");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public void onClick(View v) {
        // Branches are matched by view id, so a view added here must also be given this activity
        // as its click listener.
        int id = v.getId();
        if (id == R.id.iv_clear) {
            mEtPhone.setText("");

        } else if (id == R.id.tv_register_nextstep) {
            // 手机号
            String phoneNo = mEtPhone.getText().toString();
            // Same phone rule as the countdown click; checking again here covers a number edited
            // after the code was sent.
            if (TextUtils.isEmpty(phoneNo) || phoneNo.length() != 11 || !phoneNo.startsWith("1")) {
                ToastHelper toastHelper = new ToastHelper(this);
                toastHelper.setMessage("请先填写有效手机号码");
                toastHelper.show();
                return;
            }
            // 验证码
            String smsCode = mBinding.smsEdit.getText().toString();
            // The code must be exactly 4 characters; "123" and "12345" are both refused.
            if (TextUtils.isEmpty(smsCode) || smsCode.length() != 4) {
                ToastHelper toastHelper = new ToastHelper(this);
                toastHelper.setMessage("验证码长度是4位");
                toastHelper.show();
                return;
            }

            // 密码
            String password = mBinding.passwordEdit.getText().toString();
            // Length is checked first with its own message; "abc12345" (8 characters) passes here
            // and moves on to the format check.
            if (TextUtils.isEmpty(password) || password.length() < 8 || password.length() > 16) {
                ToastHelper toastHelper = new ToastHelper(this);
                toastHelper.setMessage("密码长度是8-16位");
                toastHelper.show();
                return;
            }

            // PasswordValidator.isValid decides the allowed characters; a failure shows a message
            // from a string resource rather than inline text.
            if (!PasswordValidator.isValid(password)) {
                ToastHelper toastHelper = new ToastHelper(this);
                toastHelper.setMessageRes(R.string.register_hint_set_password_txt_and);
                toastHelper.show();
                return;
            }

            // Only reached when all four checks pass; the phone, code and password are passed as
            // typed, without trimming.
            mViewModel.loginForgetPassword(this, phoneNo, smsCode, password);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_sms_clear) {
            mBinding.smsEdit.setText("");
        } else if (id == R.id.ll_register) {
            // Tapping the layout background hides the keyboard.
            KeyboardUtils.hideSoftInput(this);
        }
    }

    /**
     * 获取焦点
     */
    private void getFocus(View editText) {
        // The view is made focusable, including in touch mode, before requestFocus so the request
        // can take effect and the keyboard opens on it.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText);
    }

    /**
     * 设置状态栏高度
     */
    private void setStateBarHeight() {
        // Sizes the spacer view to the system status bar height so the content starts below it.
        int statusBarHeight = Utils.INSTANCE.getStatusBarHeight(this);
        View view = findViewById(R.id.view_state_bar);
        // The cast requires the spacer's parent to be a LinearLayout; another parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = statusBarHeight;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A countdown still running is stopped when the screen is destroyed, so it does not keep
        // ticking after the activity is gone.
        if (mBinding.smsCountdown.getCountingDown()) {
            mBinding.smsCountdown.stopCountdown();
        }
    }
}
