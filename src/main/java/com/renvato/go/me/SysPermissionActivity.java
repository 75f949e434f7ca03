/*
 * Shows the app's permission status and related links. Storage and camera rows open the system app
 * settings, a privacy-policy paragraph has links that all open the privacy page, and an
 * account-cancellation entry is shown to logged-in users. initView wires the views and subscribes
 * to an RxBus event that closes the screen. onResume redraws the permission rows each time the
 * screen comes back, so returning from settings shows the current state. getClickableHtml and
 * setLinkClickable turn the HTML string resource into text whose links call toWebView.
 */
package com.renvato.go.me;

import com.renvato.go.R;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.rxbus.RxBus;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.mvvm.BaseMvvmActivity;
import com.renvato.go.common.url.ApiUrls;
import com.renvato.go.common.util.PermissionChecker;
import com.renvato.go.common.util.Utils;
import com.renvato.go.me.c.LoginBindingBase;
import com.renvato.go.me.factory.ViewModelFactory;
import com.renvato.go.me.mvvm.viewmodel.LoginViewModel;

@Route(path = "/me/main/SystemPermissionActivity")
public class SysPermissionActivity extends BaseMvvmActivity<LoginBindingBase, LoginViewModel> {

    /**
     * Assigned in initView; onResume reads the storage and camera rows to redraw them.
     */
    private TextView mTvStorage,mTvCamara,mTvPrivacyPolicy;

    @Override
    public int onBindLayout() {
        return R.layout.activity_system_permission;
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
        return ViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public int toolbar() {
        return 0;
    }

    private void setStateBarHeight(){
        int statusBarHeight = Utils.INSTANCE.getStatusBarHeight(this);
        View statebar = this.findViewById(R.id.view_state_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)statebar.getLayoutParams();
        layoutParams.height =statusBarHeight;
    }

    private void toWebView(){
        // Every rewritten link in the policy paragraph ends up here, so each opens the privacy
        // rule URL with the localized title.
        IntentNavigator.INSTANCE.openWebView(ApiUrls.INSTANCE.getPrivacyRuleUrl(), getResources().getString(R.string.login_privacy_policy), true);
    }

    @Override
    public void initView() {
        super.initView();
        setStateBarHeight();

        Toolbar toolbar = findViewById(R.id.system_toolbar);
        initToolbar(toolbar,true,"");

        mTvStorage=findViewById(R.id.tv_storage);
        mTvCamara=findViewById(R.id.tv_camara);
        mTvPrivacyPolicy = findViewById(R.id.tv_privacy_policy);

        // A transparent highlight keeps the TextView from painting a colored background over a
        // link while it is pressed.
        mTvPrivacyPolicy.setHighlightColor(Color.TRANSPARENT);

        String msg = getString(R.string.system_privacy_policy);
        // An empty string resource leaves the text the layout already has.
        if (!TextUtils.isEmpty(msg)) {
            mTvPrivacyPolicy.setText(getClickableHtml(msg));
        }
        //响应内容中的链接点击事件
        mTvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        // Both rows only open the app's settings page, where the user changes the permission;
        // nothing is requested from this screen.
        mTvStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.INSTANCE.openAppSettings(SysPermissionActivity.this);
            }
        });

        mTvCamara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentNavigator.INSTANCE.openAppSettings(SysPermissionActivity.this);
            }
        });

        TextView accountCancellationText = findViewById(R.id.tv_account_cancellation);
        // Login state is read once here and is not rechecked in onResume.
        if (UserSession.getInstance().isLoggedIn()) {
            accountCancellationText.setVisibility(View.VISIBLE);
        } else {
            accountCancellationText.setVisibility(View.GONE);
        }
        accountCancellationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentNavigator.INSTANCE.openWebView(ApiUrls.INSTANCE.getLogoutUrl(), "账号注销", true);
            }
        });
        // Finishes this screen when an event tagged "close_user_cancel" arrives, with this
        // activity registered as the subscriber.
        RxBus.getDefault().subscribe(this, "close_user_cancel", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                SysPermissionActivity.this.finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both storage permissions go to one check, while the camera check also takes this
        // activity.
        boolean isStorage = PermissionChecker.getInstance().hasPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        boolean isCamara = PermissionChecker.getInstance().hasPermission(this, "android.permission.CAMERA");
        // A missing permission shows the go-set label in one color, and a granted one shows the
        // allowed label in another.
        if(!isStorage){
            mTvStorage.setText(getString(R.string.go_set));
            mTvStorage.setTextColor(ContextCompat.getColor(this, R.color.white_DCDCDC));
        }else{
            mTvStorage.setText(getString(R.string.allowed));
            mTvStorage.setTextColor(ContextCompat.getColor(this, R.color.white_A3A3A3));
        }
        if(!isCamara){
            mTvCamara.setText(getString(R.string.go_set));
            mTvCamara.setTextColor(ContextCompat.getColor(this, R.color.white_DCDCDC));
        }else{
            mTvCamara.setText(getString(R.string.allowed));
            mTvCamara.setTextColor(ContextCompat.getColor(this, R.color.white_A3A3A3));
        }
    }

    private CharSequence getClickableHtml(String html) {
        // Legacy mode parses the HTML, and its links come out as URLSpans.
        Spanned spannedHtml = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        // Collects the URLSpans over the whole text; with no links the loop does nothing and the
        // parsed text comes back unchanged.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // Start, end and flags are copied from the URLSpan, which the new span replaces (a tap goes
        // to the first span under it). Every link opens the privacy policy, whatever its href.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                toWebView();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link styling, then the underline is forced on and
                // given its own color.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.underlineColor = ContextCompat.getColor(SysPermissionActivity.this, R.color.white_A3A3A3);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        // Removing the original leaves the ClickableSpan as the only link span on that range.
        clickableHtmlBuilder.removeSpan(urlSpan);
    }
}
