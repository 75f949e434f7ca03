/*
 * Screen for choosing the dev, test or release backend. It checks the radio button matching the
 * stored environment; a new choice is saved under the same preference key, the stored user info is
 * cleared and the app exits.
 */
package com.renvato.go.main;

import com.renvato.go.R;

import android.os.Handler;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.renvato.go.common.activity.ActivityStack;
import com.renvato.go.common.mvvm.BaseActivity;
import com.renvato.go.common.util.UserInfoManager;
import com.renvato.go.common.util.log.Logger;

/**
 * 环境切换
 *
 */
@Route(path = "/main/main/SwitchingEnvironmentActivity")
public class SwitchingEnvironmentActivity extends BaseActivity {

    @Override
    public int onBindLayout() {
        return R.layout.activity_switch_environment;
    }

    @Override
    public int toolbar() {
        return R.id.toolbar;
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initToolbar((Toolbar) findViewById(R.id.toolbar), true, "");
        RadioGroup radioGroup = findViewById(R.id.rgb);
        RadioButton rb_dev = findViewById(R.id.rb_dev);
        RadioButton rb_test = findViewById(R.id.rb_test);
        RadioButton rb_release = findViewById(R.id.rb_release);

        final Button btn_close = findViewById(R.id.button);
        btn_close.setOnClickListener(view -> {
            finish();
        });
        String appDomainSp = "app_domain_aaaaaaaaa";
        // getString returns an empty string for a missing key, so an unset value falls through to
        // release.
        String appDomain = SPUtils.getInstance().getString(appDomainSp);
        Logger.log("APP_DOMAIN","进入页面查询："+appDomain);
        if (appDomain.equals("app_dev")) {
            rb_dev.setChecked(true);
        } else if (appDomain.equals("app_test")) {
            rb_test.setChecked(true);
        } else {

            rb_release.setChecked(true);
        }
        // The listener is set after the initial check above, so that startup selection triggers no
        // save or exit.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            String environment = "";
            if (checkedId == R.id.rb_dev) {
                environment = "app_dev";
            } else if (checkedId == R.id.rb_test) {
                environment = "app_test";
            } else if (checkedId == R.id.rb_release) {
                environment = "app_release";
            }
            Logger.log("APP_DOMAIN","点击了："+environment);
            SPUtils.getInstance().put(appDomainSp, environment);
            Logger.log("APP_DOMAIN","点击了保存查询："+SPUtils.getInstance().getString(appDomainSp));
            // Clears the stored user info, so the next start has no logged-in user from the
            // previous environment.
            UserInfoManager.setUserInfo(null);
            // Exit the app shortly after so the new environment takes effect on next start
            new Handler().postDelayed(() -> {
                ActivityStack.getInstance().exitApp();
            }, 100);

        });


    }
}
