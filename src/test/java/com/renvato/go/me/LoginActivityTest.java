/*
 * Opens LoginActivity through IntentNavigator and covers its SMS, password and WeChat logins, the
 * toolbar back button, and the links to the forget-password and register screens. Successful
 * logins must finish the screen and put the user in UserSession, and the SMS login also stores it
 * in SPUtils. Invalid input is checked in the order the screen validates, with no request sent,
 * and wrong credentials show the server's messages. weChatAnswer builds the intent a WeChat client
 * sends back, so the WeChat flow is run through WXEntryActivity without a real client.
 */
package com.renvato.go.me;

import static com.renvato.go.me.Screens.awaitToast;
import static com.renvato.go.me.Screens.open;
import static com.renvato.go.me.Screens.requests;
import static com.renvato.go.me.Screens.requestsAfterAWhile;
import static com.renvato.go.me.Screens.smsCode;
import static com.renvato.go.me.Screens.tap;
import static com.renvato.go.me.Screens.toast;
import static com.renvato.go.me.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import android.os.Bundle;

import com.jalrinix.zuqiudoge.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.blankj.utilcode.util.SPUtils;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.view.CountdownView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity login;

    @Before
    public void setUp() {
        TestApp.reset();
        login = open(IntentNavigator.INSTANCE::openLogin, LoginActivity.class);
    }

    @Test
    public void smsCodeLoginSavesTheUserAndCloses() {
        // The screen opens on the SMS form, shown by the label of its toggle.
        assertEquals("验证码登录", ((android.widget.TextView) login.findViewById(R.id.tv_sms_login_txt)).getText().toString());
        type(login, R.id.et_phone, "13800000001");
        int before = requests();
        tap(login, R.id.cv_sms);
        // The countdown starts at the tap, before the server answers.
        assertTrue(((CountdownView) login.findViewById(R.id.cv_sms)).getCountingDown());
        String code = smsCode("13800000001", "login", before);
        // The success toast is awaited after the code has been read from the server.
        awaitToast("发送成功");

        type(login, R.id.et_sms, code);
        tap(login, R.id.tv_login);

        TestApp.await(login::isFinishing);
        assertEquals("13800000001", UserSession.getInstance().getUser().mobile);
        // The stored user_info string must contain the session's access token, so the login was
        // persisted and not only held in memory.
        assertTrue(SPUtils.getInstance().getString("user_info").contains(UserSession.getInstance().getUser().accessToken));
    }

    @Test
    public void theToolbarsBackButtonCloses() {
        Toolbar toolbar = login.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child; every such child is clicked,
        // since it has no id to look it up by.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(login.isFinishing());
    }

    @Test
    public void passwordLoginSavesTheUserAndCloses() {
        // Switching to the password form hides the SMS form, as the next two checks show.
        tap(login, R.id.tv_login_password);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_layout_password).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_layout_sms).getVisibility());
        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_password, "goal2024");
        tap(login, R.id.tv_login);

        TestApp.await(login::isFinishing);
        // The nickname comes from the server's account for that number, so the user was loaded
        // from the login response.
        assertEquals("Keeper Li", UserSession.getInstance().getUser().nickName);
    }

    @Test
    public void weChatLoginSendsTheAuthRequestAndLogsInWithTheAnsweredCode() {
        tap(login, R.id.tv_login_weixin);
        // The SDK sends the auth request as an activity start to the WeChat package, which the
        // shadow records without launching.
        Intent toWeChat = shadowOf(login).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));

        // WeChat, having asked the user, answers the app's WXEntryActivity with the auth code
        WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("wx-code-9")).setup().get();
        assertTrue(callback.isFinishing());

        TestApp.await(login::isFinishing);
        // The source field shows the user came from the WeChat login path.
        assertEquals("WECHAT_APP", UserSession.getInstance().getUser().source);
    }

    @Test
    public void afterAWeChatTapTheLoginButtonChecksTheShownSmsForm() {
        tap(login, R.id.tv_login_weixin);
        assertEquals("com.tencent.mm", nextStarted().getComponent().getPackageName());
        // the user cancels in WeChat: no code comes back, the SMS form is still shown
        tap(login, R.id.tv_login);
        assertEquals("请先填写有效手机号码", toast());
        // The refused tap starts nothing.
        assertNull(nextStarted());
    }

    @Test
    public void forgetPasswordAndRegisterLinksOpenTheirScreens() {
        tap(login, R.id.tv_login_password);
        // The forget-password link is on the password form, so the test switches to it first.
        tap(login, R.id.tv_forget_password);
        assertEquals(ForgetPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(login, R.id.tv_register);
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void invalidInputToastsAndSendsNothing() throws Exception {
        int before = requests();
        type(login, R.id.et_phone, "1380000000");
        tap(login, R.id.cv_sms);
        assertEquals("请先填写有效手机号码", toast());
        // A refused phone must not start the countdown.
        assertFalse(((CountdownView) login.findViewById(R.id.cv_sms)).getCountingDown());
        tap(login, R.id.tv_login);
        assertEquals("请先填写有效手机号码", toast());

        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_sms, "123");
        tap(login, R.id.tv_login);
        // With a valid phone, a 3-digit code fails the 4-digit length check.
        assertEquals("验证码长度必须是4位", toast());

        tap(login, R.id.tv_login_password);
        type(login, R.id.et_password, "pass123");
        tap(login, R.id.tv_login);
        // "pass123" has 7 characters, below the 8 to 16 range.
        assertEquals("密码长度是8-16位", toast());
        // "pass_1234" has 9 characters, so the length passes and the content rule's resource
        // message is shown.
        type(login, R.id.et_password, "pass_1234");
        tap(login, R.id.tv_login);
        assertEquals(login.getString(R.string.register_hint_set_password_txt_and), toast());

        // No request may reach the server from any refused tap, even after a wait.
        assertEquals(before, requestsAfterAWhile());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongCodeOrPasswordShowsTheServersMessage() {
        type(login, R.id.et_phone, "13800000001");
        int before = requests();
        tap(login, R.id.cv_sms);
        // The altered code gets the server's code error, not the screen's own checks.
        type(login, R.id.et_sms, wrong(smsCode("13800000001", "login", before)));
        tap(login, R.id.tv_login);
        awaitToast("验证码错误或已过期");

        tap(login, R.id.tv_login_password);
        // A password of valid length but wrong for the account gets the server's account error.
        type(login, R.id.et_password, "wrongpass1");
        tap(login, R.id.tv_login);
        awaitToast("账号或密码错误");
        assertFalse(login.isFinishing());
        // After both failures no user is logged in.
        assertFalse(UserSession.getInstance().isLoggedIn());
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent WeChat sends back for a granted SendAuth request (opensdk 6.8.0's fields). */
    static Intent weChatAnswer(String code) {
        // Builds a successful SendAuth response carrying the given code and the state "login", and
        // writes it into a bundle.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "login";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=WECHAT_APP_ID_PLACEHOLDER";
        // The same content, sdkVersion and package values are also passed to the checksum call, so
        // the checksum extra agrees with the other extras.
        int sdkVersion = 0x28000000;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    /** Another 4-digit code than the one sent. */
    static String wrong(String code) {
        // Adds one modulo 10000 and zero-pads to four digits: "1234" gives "1235" and "9999" gives
        // "0000", so the result always differs from the input and keeps the length; the input must
        // be numeric or parseInt throws.
        return String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
    }
}
