/*
 * Launch screen that opens the main screen, either once the privacy dialog is accepted or after a
 * one-second delay when this app version was already accepted. Accepting stores the current
 * version code, so an app update brings the dialog back.
 */
package com.renvato.go.main;

import com.renvato.go.R;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.renvato.go.api.entity.common.AppConfigBean;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.mvvm.BaseActivity;
import com.renvato.go.main.dialog.AuthDialogCallbacks;

public class SplashActivity extends BaseActivity {

    public void goToMain() {
        IntentNavigator.INSTANCE.openMain();
        finish();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public int toolbar() {
        return 0;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        // Clears the first-install flag on the first launch; nothing else in this class reads it.
        if (SPUtils.getInstance().getBoolean("app_first_install_start", true)) {
            SPUtils.getInstance().put("app_first_install_start", false);
        }

        long currentVersion = AppUtils.getAppVersionCode();
        // SPUtils returns -1 for a missing long, so any version code exceeds it on the first
        // launch.
        long privacyVersion = SPUtils.getInstance().getLong("privacy_key");

        // Show the privacy policy dialog until it has been accepted for this app version
        if(currentVersion > privacyVersion) {
            AppConfigBean appConfig = AppConfigBean.Companion.getAppConfig();
            // The URL is empty when the config or its policy entry is missing.
            String url = appConfig != null&&appConfig.getAppPrivacyPolicy()!=null ? appConfig.getAppPrivacyPolicy().getValue() : "";
            AuthDialogCallbacks dialogAuth = new AuthDialogCallbacks(this, R.style.DialogStyle,url);
            dialogAuth.setCallBack(() -> {
                SPUtils.getInstance().put("privacy_key",currentVersion);
                goToMain();
            });
            dialogAuth.show();
        }else{
            // Posting on the decor view runs the delayed switch on the UI thread.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToMain();
                }
            }, 1000);
        }
    }

}
