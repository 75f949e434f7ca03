/*
 * Runs a login screen where the user signs in with an SMS code, with phone and password, or with
 * WeChat. One form is switched between an SMS layout and a password layout. initView wires the
 * views and ends in SMS mode. The mode links in onClick set loginWay and swap the layout, and
 * login() checks only the fields of that mode before passing the phone and code or password to
 * LoginViewModel. WeChat login is two steps: WeChatAuth.authorize starts it, and the code later
 * posted on the RxBus tag "login_wechat" reaches the view model through the subscription made in
 * initData.
 */
package com.renvato.go.me;

import com.renvato.go.R;

import android.graphics.Paint;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.mvvm.BaseMvvmActivity;
import com.renvato.go.common.url.ApiUrls;
import com.renvato.go.common.util.log.Logger;
import com.renvato.go.common.util.PasswordValidator;
import com.renvato.go.common.util.ToastHelper;
import com.renvato.go.common.util.WeChatAuth;
import com.renvato.go.common.view.CountdownView;
import com.renvato.go.me.c.LoginBindingBase;
import com.renvato.go.me.factory.ViewModelFactory;
import com.renvato.go.me.mvvm.viewmodel.LoginViewModel;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.ViewModelProvider;

/**
 * 登录
 */

@Route(path = "/me/main/LoginActivity")
public class LoginActivity extends BaseMvvmActivity<LoginBindingBase, LoginViewModel> implements View.OnClickListener {

    /**
     * Logo whose top margin both mode helpers set to dip54; its taps also feed the multi-click
     * listener set in initView.
     */
    private ImageView          mIvLogo;
    /**
     * Container shown in both SMS and password modes.
     */
    private LinearLayout       mLlSmsPassword;
    /**
     * Title text that each mode sets to login_way_sms or login_way_password.
     */
    private TextView           mTvSmsTxt;
    /** 微信登录文字*/
    private TextView           mTvWeiXinTxt;
    /** 国家代码*/
    private TextView           mTvCountryCode;
    /** 手机号*/
    private EditText           mEtPhone;
    /** 清除手机号*/
    private ImageView          mIvPhoneClear;
    /** 验证码登录布局*/
    private LinearLayout       mLlSms;
    /** 验证码*/
    private EditText           mEtSms;
    /** 清除验证码*/
    private ImageView          mIvSmsClear;
    /** 获取验证码*/
    private CountdownView      mCvSms;
    /** 验证码login分割线*/
    private View               mViewSms;
    /** 密码登录布局*/
    private LinearLayout       mLlPassword;
    /** 密码*/
    private EditText           mEtPassword;
    /** 可见*/
    private CheckBox           mCbPassword;
    /** 密码login分割线*/
    private View               mViewLoginPassword;
    /** 忘记密码*/
    private RelativeLayout     mRlPassword;
    /** 忘记密码*/
    private TextView           mTvForgetPassword;
    /** 登录/注册*/
    private TextView           mTvRegister;
    private LinearLayout       mLlAgreement;
    /**
     * Login button; each mode switch resets its text to login_click_type_default, and a tap runs
     * login().
     */
    private TextView           mTvLogin;
    /**
     * Underlined link that opens the service rules URL in a web view.
     */
    private TextView           mTvUserAgreement;
    /** 隐私政策*/
    private TextView           mTvPolicy;
    /**
     * Mode links: each mode hides its own link and shows the other two, so every visible link
     * leads to a different mode.
     */
    private TextView           mTvLoginWeiXin;
    private TextView           mTvLoginSms;
    private TextView           mTvLoginPassword;
    private String             urlType = "", urlTitle = "";
    /**
     * Picks the branch login() runs. It starts as SMS to match the initSmsLogin call at the end of
     * initView, and only the SMS and password links in onClick change it.
     */
    private int                loginWay           = LOGIN_WAY_SMS;
    /** 微信登录*/
    private static final int   LOGIN_WAY_WECHAT   = 0;
    /** 手机号注册*/
    private static final int   LOGIN_WAY_PHONE    = 1;
    /** 短信登录*/
    private static final int   LOGIN_WAY_SMS      = 2;
    /** 密码登录*/
    private static final int   LOGIN_WAY_PASSWORD = 3;
    private String             stringRes          = "";
    private String             phoneNumber        = "";
    private StringBuilder      phoneBuildr        = new StringBuilder();
    private boolean            isCode             = false;

    /**
     * Subscribes this screen to WeChat auth codes posted under "login_wechat". A null or empty
     * code is dropped, and any other code goes to loginWechatApp.
     */
    @Override
    public void initData() {
        RxBus.getDefault().subscribe(this, "login_wechat", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String code) {
                if (!TextUtils.isEmpty(code)) {
                    mViewModel.loginWechatApp(LoginActivity.this, code);
                }
            }
        });
    }

    /**
     * Finds and wires every view, then applies the SMS layout last, because the mode helpers set
     * visibility on the fields assigned here.
     */
    @Override
    public void initView() {
        initToolbar(mBinding.toolbar, true, "");
        mIvLogo = findViewById(R.id.iv_logo);
        mIvLogo.setOnClickListener(this);

        // Blankj's multi-click listener calls onTriggerClick after three taps, each within 2000 ms
        // of the last, and calls onBeforeTriggerClick with the running count before that; here
        // both only log.
        ClickUtils.applyGlobalDebouncing(mIvLogo, new ClickUtils.OnMultiClickListener(3, 2000L) {
            @Override
            public void onTriggerClick(View v) {
                Logger.log(TAG, "执行了回调--onTriggerClick");
            }

            @Override
            public void onBeforeTriggerClick(View v, final int count) {
                Logger.log(TAG, "执行了回调--onBeforeTriggerClick：count--" + count);
            }
        });

        mTvWeiXinTxt = findViewById(R.id.tv_weixin_txt);
        mLlSmsPassword = findViewById(R.id.ll_sms_and_password);
        mTvSmsTxt = findViewById(R.id.tv_sms_login_txt);
        mTvCountryCode = findViewById(R.id.tv_country_code);
        mEtPhone = findViewById(R.id.et_phone);
        // The watcher reads mIvPhoneClear only when the text changes, so assigning that field a
        // few lines later is enough. INVISIBLE keeps the icon's space in the layout when the field
        // is empty.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && editable.length() > 0) {
                    mIvPhoneClear.setVisibility(View.VISIBLE);
                } else {
                    mIvPhoneClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        mIvPhoneClear = findViewById(R.id.iv_phone_clear);
        mIvPhoneClear.setOnClickListener(this);
        mLlSms = findViewById(R.id.ll_layout_sms);
        mEtSms = findViewById(R.id.et_sms);
        // Same clear-icon handling as the phone field, applied to the SMS code field.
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
                    mIvSmsClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        mIvSmsClear = findViewById(R.id.iv_sms_clear);
        mIvSmsClear.setOnClickListener(this);

        mCvSms = findViewById(R.id.cv_sms);
        mCvSms.setListener(new CountdownView.CountdownListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onTick(long duration) {

            }

            @Override
            public void onError(@NotNull Throwable error) {

            }

            // Checks the phone before anything else, so a rejected number neither starts the timer
            // nor sends a request; for example, a 10-character entry shows the toast and returns.
            @Override
            public void onClick() {
                //发送短信
                String phone = mEtPhone.getText().toString();
                // A number passes only if it has exactly 11 characters and starts with "1".
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
                    //请填写有效的手机号码
                    ToastHelper toastHelper = new ToastHelper(LoginActivity.this);
                    toastHelper.setMessage("请先填写有效手机号码");
                    toastHelper.show();
                    return;
                }
                // The countdown starts as soon as the check passes, before sendSms is called.
                mCvSms.startCountdown();
                mViewModel.sendSms(LoginActivity.this, phone);
            }
        });
        mViewSms = findViewById(R.id.login_view_sms);

        mLlPassword = findViewById(R.id.ll_layout_password);
        mEtPassword = findViewById(R.id.et_password);
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The visibility toggle appears only while the password has text; GONE removes it from
            // the layout, unlike the INVISIBLE clear icons.
            @Override
            public void afterTextChanged(Editable editable) {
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
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //设置光标
                mEtPassword.setSelection(mEtPassword.getText().length());
            }
        });
        mViewLoginPassword = findViewById(R.id.view_login_password);
        mRlPassword = findViewById(R.id.rl_password);
        mTvForgetPassword = findViewById(R.id.tv_forget_password);
        mTvForgetPassword.setOnClickListener(this);
        mTvRegister = findViewById(R.id.tv_register);
        mTvRegister.setOnClickListener(this);
        mTvLogin = findViewById(R.id.tv_login);
        mTvLogin.setOnClickListener(this);
        mLlAgreement = findViewById(R.id.ll_agreement);
        mLlAgreement.setOnClickListener(this);
        mTvUserAgreement = findViewById(R.id.tv_user_agreement);
        mTvUserAgreement.setOnClickListener(this);
        // setFlags replaces all of the paint's flags with the underline flag alone, which is why
        // anti-aliasing has to be set again on the next line.
        mTvUserAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        mTvUserAgreement.getPaint().setAntiAlias(true);
        mTvPolicy = findViewById(R.id.tv_policy);
        // The privacy link gets the same flag handling: underline first, then anti-aliasing again.
        mTvPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        mTvPolicy.getPaint().setAntiAlias(true);
        mTvPolicy.setOnClickListener(this);
        mTvLoginWeiXin = findViewById(R.id.tv_login_weixin);
        mTvLoginWeiXin.setOnClickListener(this);
        mTvLoginSms = findViewById(R.id.tv_login_sms);
        mTvLoginSms.setOnClickListener(this);
        mTvLoginPassword = findViewById(R.id.tv_login_password);
        mTvLoginPassword.setOnClickListener(this);
        // Taps on the content background fall through to onClick, which hides the keyboard.
        mBinding.loginContentLayout.setOnClickListener(this);
        //默认短信登录
        initSmsLogin();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public int onBindVariableId() {
        return 0;
    }

    @Override
    public Class onBindViewModel() {
        return LoginViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // Supplies the factory, built from the Application, that creates LoginViewModel.
        return ViewModelFactory.getInstance(getApplication());
    }

    @Override
    public int toolbar() {
        return R.id.toolbar;
    }

    /** 使用密码登录*/
    private void initPasswordLogin() {
        //微信登录消失
        goneWeiXinLogin();
        // Password mode hides the SMS code row and its divider, and shows the password row, the
        // forgot-password row and their divider. The visibility toggle starts hidden until the
        // password watcher sees text.
        mLlSmsPassword.setVisibility(View.VISIBLE);
        mTvSmsTxt.setVisibility(View.VISIBLE);
        mTvSmsTxt.setText(getResources().getString(R.string.login_way_password));
        mLlSms.setVisibility(View.GONE);
        mViewSms.setVisibility(View.GONE);
        mTvLoginWeiXin.setVisibility(View.VISIBLE);
        mTvLoginSms.setVisibility(View.VISIBLE);
        mTvLoginPassword.setVisibility(View.GONE);
        mLlPassword.setVisibility(View.VISIBLE);
        mRlPassword.setVisibility(View.VISIBLE);
        mViewLoginPassword.setVisibility(View.VISIBLE);
        mCbPassword.setVisibility(View.GONE);
        // The margin lines below edit the existing LayoutParams in place. SMS mode gives the SMS
        // link a dip72 right margin and this mode gives it 0, while both modes set dip54 above the
        // logo.
        mTvLogin.setText(getResources().getString(R.string.login_click_type_default));
        ((LinearLayout.LayoutParams) mTvLoginSms.getLayoutParams()).rightMargin = 0;
        ((LinearLayout.LayoutParams) mIvLogo.getLayoutParams()).topMargin = (int) getResources().getDimension(R.dimen.dip54);
    }

    /**
     * 弹出键盘，获取焦点
     * @param v 要获取焦点的控件
     */
    private void getFocus(View v) {
        // Makes the view focusable, including in touch mode, before requesting focus, because
        // requestFocus is refused for a view that cannot take focus; then it opens the soft
        // keyboard for that view.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        KeyboardUtils.showSoftInput(v);
    }

    /** 隐藏微信登录文字*/
    private void goneWeiXinLogin() {
        mTvWeiXinTxt.setVisibility(View.GONE);
    }

    /*** 使用验证码登录*/
    private void initSmsLogin() {
        //微信登录消失
        goneWeiXinLogin();
        // SMS mode shows the country code, the SMS code row and its divider, and hides the
        // password row, its divider and the forgot-password row; initView starts in this layout.
        mTvCountryCode.setVisibility(View.VISIBLE);
        mTvLoginWeiXin.setVisibility(View.VISIBLE);
        mTvLoginSms.setVisibility(View.GONE);
        mTvLoginPassword.setVisibility(View.VISIBLE);
        mLlSmsPassword.setVisibility(View.VISIBLE);
        mTvLogin.setText(getResources().getString(R.string.login_click_type_default));
        mViewSms.setVisibility(View.VISIBLE);
        mLlPassword.setVisibility(View.GONE);
        mViewLoginPassword.setVisibility(View.GONE);
        mRlPassword.setVisibility(View.GONE);
        mTvSmsTxt.setVisibility(View.VISIBLE);
        mTvSmsTxt.setText(getResources().getString(R.string.login_way_sms));
        mCbPassword.setVisibility(View.GONE);
        mLlSms.setVisibility(View.VISIBLE);
        ((LinearLayout.LayoutParams) mTvLoginSms.getLayoutParams()).rightMargin = getResources().getDimensionPixelOffset(R.dimen.dip72);
        ((LinearLayout.LayoutParams) mIvLogo.getLayoutParams()).topMargin = (int) getResources().getDimension(R.dimen.dip54);
    }

    /** 跳转问web界面*/
    private void toWebActivity(String title, String url) {
        // openWebView takes the url first and the title second, the reverse of this method's
        // parameter order.
        IntentNavigator.INSTANCE.openWebView(url, title, true);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, one action per branch; an id that matches no branch is ignored.
        int id = v.getId();
        if (id == R.id.tv_policy) {
            //隐私协议
            toWebActivity(getResources().getString(R.string.login_privacy_policy), ApiUrls.INSTANCE.getPrivacyRuleUrl());
        } else if (id == R.id.tv_user_agreement) {
            //用户协议
            toWebActivity(getResources().getString(R.string.login_user_agreement), ApiUrls.INSTANCE.getServiceRuleUrl());
        } else if (id == R.id.tv_login_sms) {
            //使用验证码登录
            loginWay = LOGIN_WAY_SMS;
            // loginWay decides which fields login() validates, so it is set together with the
            // layout swap.
            getFocus(mBinding.phoneEdit);
            initSmsLogin();
        } else if (id == R.id.tv_login_password) {
            //使用密码登录
            loginWay = LOGIN_WAY_PASSWORD;
            getFocus(mBinding.phoneEdit);
            initPasswordLogin();
        } else if (id == R.id.tv_login_weixin) {
            //使用微信登录
            //微信登录
            WeChatAuth.getInstance().authorize(this);
        } else if (id == R.id.tv_login) {
            // //短信和密码登录功能
            login();
        } else if (id == R.id.iv_phone_clear) {
            //清除输入手机号码
            mEtPhone.setText("");
        } else if (id == R.id.iv_sms_clear) {
            //清除验证码获取
            mEtSms.setText("");
        } else if (id == R.id.tv_forget_password) {
            //忘记密码
            IntentNavigator.INSTANCE.openForgetPassword();
        } else if (id == R.id.tv_register) {
            //注册
            IntentNavigator.INSTANCE.openRegister();
        } else if (id == R.id.login_content_layout) {
            //隐藏键盘
            KeyboardUtils.hideSoftInput(this);
        }
    }

    /** 验证码和密码登录*/
    private void login() {
        // A WeChat tap authorizes at once and leaves loginWay and the form as they are, so the
        // login button logs in with the form that is shown.
        switch (loginWay) {
            // Reached only when loginWay holds LOGIN_WAY_WECHAT; it starts the same authorization
            // as the WeChat link.
            case LOGIN_WAY_WECHAT:
                //微信登录
                WeChatAuth.getInstance().authorize(this);
                break;
            case LOGIN_WAY_SMS:
                //短信验证码登录
                String phone = mEtPhone.getText().toString();
                // Same phone rule as the countdown button: "12345678901" passes, while
                // "2345678901" fails on both length and first digit.
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
                    //请填写有效的手机号码
                    ToastHelper toastHelper = new ToastHelper(this);
                    toastHelper.setMessage("请先填写有效手机号码");
                    toastHelper.show();
                    return;
                }
                String sms = mEtSms.getText().toString();
                // The code must be exactly 4 characters: "123" and "12345" are both rejected, and
                // the characters themselves are not checked.
                if (TextUtils.isEmpty(sms) || sms.length() != 4) {
                    ToastHelper toastHelper = new ToastHelper(this);
                    toastHelper.setMessage("验证码长度必须是4位");
                    toastHelper.show();
                    return;
                }
                if (mViewModel != null) {
                    mViewModel.loginSms(this, phone, sms);
                }
                break;
            case LOGIN_WAY_PASSWORD:
                phone = mEtPhone.getText().toString();
                // As in SMS mode, exactly 11 characters are required here.
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
                    //请填写有效的手机号码
                    ToastHelper toastHelper = new ToastHelper(this);
                    toastHelper.setMessage("请先填写有效手机号码");
                    toastHelper.show();
                    return;
                }
                String password = mEtPassword.getText().toString();
                // Length is checked first, 8 to 16 inclusive. A 7-character password gets the
                // length message and never reaches PasswordValidator, while a 16-character one
                // moves on to it.
                if (TextUtils.isEmpty(password) || password.length() < 8 || password.length() > 16) {
                    ToastHelper toastHelper = new ToastHelper(this);
                    toastHelper.setMessage("密码长度是8-16位");
                    toastHelper.show();
                    return;
                }

                // PasswordValidator applies its own content rules; a failure shows the
                // register_hint_set_password_txt_and string resource rather than literal text.
                if (!PasswordValidator.isValid(password)) {
                    ToastHelper toastHelper = new ToastHelper(this);
                    toastHelper.setMessageRes(R.string.register_hint_set_password_txt_and);
                    toastHelper.show();
                    return;
                }

                //密码验证完毕,登陆
                mViewModel.loginAccount(this, phone, password);
        }
    }

    /** QQ登录*/
    private void qqLogin() {
        //QQ登录
        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                //开始授权
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                //授权完成
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                //授权失败
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                //授权取消
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running SMS countdown when the screen is destroyed; getCountingDown guards the
        // call, so an idle countdown is left as it is.
        if (mCvSms.getCountingDown()) {
            mCvSms.stopCountdown();
        }
    }
}
