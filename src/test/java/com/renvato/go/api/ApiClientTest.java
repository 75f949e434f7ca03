package com.renvato.go.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.renvato.go.DevApplication;
import com.renvato.go.TestApp;
import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.api.entity.common.AppConfigBean;
import com.renvato.go.api.entity.user.LoginSms;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.common.mvvm.viewmodel.BaseViewModel;
import com.renvato.go.common.util.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void appConfigIsStoredAndReadBack() {
        BaseViewModel.getAppConfig();
        TestApp.await(() -> AppConfigBean.Companion.getAppConfig() != null);
        assertEquals("隐私政策", AppConfigBean.Companion.getAppConfig().getAppPrivacyPolicy().getMemo());
    }

    @Test
    public void publicParamCarriesTheLoggedInToken() throws Exception {
        User user = login("13800000002");
        UserInfoManager.saveUser(user);

        BaseViewModel.getUserInfo();
        // the server answers code 0 only for a token it gave out: the user is saved again
        TestApp.await(() -> SPUtils.getInstance().getString("user_info").contains("Keeper Li"));
        assertTrue(UserSession.getInstance().isLoggedIn());
        assertEquals(user.accessToken, UserSession.getInstance().getUser().accessToken);
    }

    @Test
    public void unknownTokenLogsOut() {
        User user = new User();
        user.accessToken = "not-a-token";
        UserInfoManager.saveUser(user);

        BaseViewModel.getUserInfo();
        TestApp.await(() -> !UserSession.getInstance().isLoggedIn());
        assertFalse(SPUtils.getInstance().contains("user_info"));
    }

    /** Logs in by SMS through the app's own client, reading the code from the server's log. */
    static User login(String mobile) throws Exception {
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

    static String smsCode(String mobile, String sendType) {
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
