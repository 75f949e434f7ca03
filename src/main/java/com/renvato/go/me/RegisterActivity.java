/*
 * Runs the first registration step: the user enters a phone number, requests an SMS code, types
 * the code and moves on. The base activity gets its layout, binding variable, view model class and
 * factory from the onBind overrides. It then calls initView, which looks up the views, keeps them
 * in the fields and attaches the text watchers, the countdown listener and the click handlers. The
 * SMS button and the next-step branch of onClick apply the same phone rule before calling the view
 * model with the "register" scene string, and onDestroy stops a countdown that is still running.
 */
package com.renvato.go.me;

import com.renvato.go.R;

import android.graphics.Paint;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.mvvm.BaseMvvmActivity;
import com.renvato.go.common.url.ApiUrls;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.common.util.Utils;
import com.renvato.go.common.view.CountdownView;
import com.renvato.go.me.c.RegisterBindingBase;
import com.renvato.go.me.factory.ViewModelFactory;
import com.renvato.go.me.mvvm.viewmodel.RegisterViewModel;

import org.jetbrains.annotations.NotNull;

@Route(path = "/me/main/RegisterActivity")
public class RegisterActivity extends BaseMvvmActivity<RegisterBindingBase, RegisterViewModel> implements View.OnClickListener {

    /**
     * Set in initView and read later by the watchers, the countdown listener, onClick and
     * onDestroy, so those callbacks need initView to have run.
     */
    private EditText mEtPhone;
    private EditText mEtSms;
    private CountdownView mCvSms;
    private ImageView mIvPhoneClear;
    private ImageView mIvSmsClear;
    private TextView mTvUserAgreement;
    private TextView mTvPolicy;

    @Override
    public int onBindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public int onBindVariableId() {
        // Shared id from BindingVariables, under which the base class binds the view model into
        // the layout.
        return BindingVariables.viewModelId;
    }

    @Override
    public Class onBindViewModel() {
        return RegisterViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return ViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public int toolbar() {
        return 0;
    }

    private void setStateBarHeight() {
        // Sizes the spacer at the top of the layout to the status bar height. The cast assumes the
        // spacer's parent is a LinearLayout and throws ClassCastException otherwise.
        int statusBarHeight = Utils.INSTANCE.getStatusBarHeight(this);
        View statebar = findViewById(R.id.view_state_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statebar.getLayoutParams();
        layoutParams.height = statusBarHeight;
    }

    @Override
    public void initView() {
        //设置toolbar
        initToolbar(mBinding.toolbar, true, "");
        //设置空行高度
        setStateBarHeight();
        // Focus and the keyboard are requested 100 ms later, through a Handler on the current
        // thread's looper, after initView has returned rather than inside it.
        mEtPhone = findViewById(R.id.et_phone);
        //自动获取焦点
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getFocus(mEtPhone);
            }
        }, 100);
        //添加输入框变化监听事件
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows while the field holds any text. INVISIBLE keeps its space,
                // so the row does not shift when the field empties.
                if (editable != null && editable.length() > 0) {
                    mIvPhoneClear.setVisibility(View.VISIBLE);
                } else {
                    mIvPhoneClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        //清除输入内容按钮
        mIvPhoneClear = findViewById(R.id.iv_clear);
        // Clicks land in onClick under the iv_clear id and empty the phone field.
        mIvPhoneClear.setOnClickListener(this);
        //倒计时逻辑
        mCvSms = findViewById(R.id.cv_sms);
        mCvSms.setListener(new CountdownView.CountdownListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onError(@NotNull Throwable throwable) {

            }

            @Override
            public void onClick() {
                //判断手机号是否正确
                String phone = mEtPhone.getText().toString();
                // A number passes only with exactly 11 characters and a leading "1", checked by
                // length and first character alone: "12345678901" passes, while "22345678901" or a
                // 10-character entry shows the toast and sends nothing.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1")) {
                    mViewModel.sendSms(RegisterActivity.this, phone, "register");
                    // The countdown starts as soon as the send call is issued, without waiting for
                    // its outcome.
                    mCvSms.startCountdown();
                } else {
                    ToastHelper toastHelper = new ToastHelper(RegisterActivity.this);
                    toastHelper.setMessage("请先填写有效手机号码");
                    toastHelper.show();
                }
            }
        });
        //清除输入内容按钮
        mIvSmsClear = findViewById(R.id.iv_sms_clear);
        mEtSms = findViewById(R.id.et_sms);
        //添加输入框变化监听事件
        mEtSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.length() > 0) {
                    mIvSmsClear.setVisibility(View.VISIBLE);
                } else {
                    // Unlike the phone clear icon, this one uses GONE, so it takes no space while
                    // the code field is empty.
                    mIvSmsClear.setVisibility(View.GONE);
                }
            }
        });

        mTvUserAgreement = findViewById(R.id.tv_user_agreement);
        mTvUserAgreement.setOnClickListener(this);
        // setFlags replaces the paint's whole flag set with the underline flag, which clears
        // anti-aliasing, so the next line turns it back on; the same pair is repeated for the
        // policy link.
        mTvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvUserAgreement.getPaint().setAntiAlias(true);
        mTvPolicy = findViewById(R.id.tv_policy);
        mTvPolicy.setOnClickListener(this);
        mTvPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvPolicy.getPaint().setAntiAlias(true);
        mBinding.nextStepText.setOnClickListener(this);
        mBinding.registerLayout.setOnClickListener(this);
        //下一步按钮上边距修改
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.nextStepText.getLayoutParams();
        // getDimension returns pixels as a float, and the cast drops the fraction.
        layoutParams.topMargin = (int) getResources().getDimension(R.dimen.dip114);
        mBinding.clearSmsButton.setOnClickListener(this);
        mBinding.agreementLayout.setVisibility(View.VISIBLE);
        mBinding.userAgreementText.setOnClickListener(this);
        mBinding.policyText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; only the first matching branch runs.
        int id = view.getId();
        if (id == R.id.iv_clear) { //清除输入内容
            if (mEtPhone.getText().length() > 0) {
                mEtPhone.setText("");
            }
        } else if (id == R.id.iv_sms_clear) {
            if (mEtSms.getText().length() > 0) {
                mEtSms.setText("");
            }
        } else if (id == R.id.tv_user_agreement) {//用户协议
            // Opens the user agreement URL in the web view with a localized title; the policy
            // branch below does the same with the privacy URL.
            IntentNavigator.INSTANCE.openWebView(ApiUrls.INSTANCE.getServiceRuleUrl(),
                    getResources().getString(R.string.login_user_agreement), true);
        } else if (id == R.id.tv_policy) { //隐私政策
            IntentNavigator.INSTANCE.openWebView(ApiUrls.INSTANCE.getPrivacyRuleUrl(),
                    getResources().getString(R.string.login_privacy_policy), true);
        } else if (id == R.id.tv_register_nextstep) { //注册下一步
            //判断手机号码是否正确
            String phone = mEtPhone.getText().toString();
            // Same phone rule as the SMS button, checked again because the field may have changed
            // since the code was sent.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1")) {

            } else {
                ToastHelper toastHelper = new ToastHelper(RegisterActivity.this);
                toastHelper.setMessage("请先填写有效手机号码");
                toastHelper.show();
                return;
            }
            //判断验证码是否正确
            String sms = mEtSms.getText().toString().trim();
            // Only the length is checked here: exactly four characters after trimming, so "123" or
            // "12345" shows the toast and returns.
            if (!TextUtils.isEmpty(sms) && sms.length() == 4) {

            } else {
                ToastHelper toastHelper = new ToastHelper(RegisterActivity.this);
                toastHelper.setMessage("验证码长度必须是4位");
                toastHelper.show();
                return;
            }
            // Reached only when both checks passed; the trimmed code and the phone text go to the
            // view model with the "register" scene.
            mViewModel.loginVerifyCode(this, phone, sms, "register");
        } else if (id == R.id.ll_register) {//移除软键盘
            // Tapping the background layout closes the soft keyboard.
            KeyboardUtils.hideSoftInput(RegisterActivity.this);
        }else if (id == R.id.iv_sms_clear) { //清除输入内容
            mBinding.smsEdit.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁倒计时
        if (mCvSms.getCountingDown()) {
            mCvSms.stopCountdown();
        }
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
