package com.renvato.go;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.renvato.go.api.AccountApi;
import com.renvato.go.api.ApiClient;
import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.api.entity.user.LoginSms;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.common.BaseApplication;
import com.renvato.go.common.share.ShareBuilder;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Robolectric keeps static state between the tests of a sandbox: ARouter (which keeps the first
 * test's Application), the SharedPreferences blankj's SPUtils caches, the session, the share mode.
 * Each test
 * starts them anew.
 */
public final class TestApp {
    private TestApp() {
    }

    public static void reset() {
        SPUtils.getInstance().clear();
        UserSession.getInstance().setUser(null);
        ShareBuilder.shareMode = 0;
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        BaseApplication.initRouter(BaseApplication.getInstance());
    }

    /** Runs the main looper until the condition holds: requests answer on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in by SMS through the app's own client, reading the code from the server's log. */
    public static User login(String mobile) {
        DomainConfig.INSTANCE.applyDomain("api");
        AccountApi api = ApiClient.getInstance().getAccountApi();
        JsonObject send = new JsonObject();
        send.addProperty("mobile", mobile);
        send.addProperty("sendType", "login");
        api.sendSmsCode(send).blockingFirst();
        LoginSms sms = new LoginSms();
        sms.setMobile(mobile);
        sms.setVerifyCode(smsCode(mobile, "login"));
        ResultDTO<User> result = api.loginBySms(sms).blockingFirst();
        assertEquals(0, result.code);
        return result.data;
    }

    public static String smsCode(String mobile, String sendType) {
        List<String> log = DevApplication.server().log();
        String prefix = "sms mobile=" + mobile + " sendType=" + sendType + " code=";
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith(prefix)) {
                return log.get(i).substring(prefix.length()).trim();
            }
        }
        throw new AssertionError("no code sent to " + mobile);
    }
}
