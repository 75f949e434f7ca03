/*
 * Opens ForgetPasswordActivity through IntentNavigator and drives its reset form with the Screens
 * helpers. The success test first creates the account with an SMS login and checks the screen is
 * in reset mode: title, password row shown, confirm row hidden. It then resets with a fresh code
 * and proves the new password by logging in through the API. Invalid input is tried one field at a
 * time in the order the screen checks them, with no request sent, and a wrong code shows the
 * server's message and keeps the screen open.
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

import android.view.View;
import android.widget.TextView;

import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.entity.user.LoginAccount;
import com.renvato.go.common.intent.IntentNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private ForgetPasswordActivity forget;

    @Before
    public void setUp() {
        TestApp.reset();
        forget = open(IntentNavigator.INSTANCE::openForgetPassword, ForgetPasswordActivity.class);
    }

    @Test
    public void codeAndNewPasswordResetThePassword() {
        // The account must exist before its password can be reset; the SMS login creates it.
        Screens.smsLogin("13500000005");
        assertEquals("重置密码", ((TextView) forget.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, forget.findViewById(R.id.register_password_ll).getVisibility());
        assertEquals(View.GONE, forget.findViewById(R.id.ll_once_more_password).getVisibility());

        type(forget, R.id.et_phone, "13500000005");
        int before = requests();
        tap(forget, R.id.cv_sms);
        // The code is looked up with the "forget" kind, and the count taken before the tap is
        // passed along.
        type(forget, R.id.et_sms, smsCode("13500000005", "forget", before));
        type(forget, R.id.et_password, "newPass55");
        tap(forget, R.id.tv_register_nextstep);
        TestApp.await(forget::isFinishing);

        LoginAccount account = new LoginAccount();
        account.username = "13500000005";
        account.password = "newPass55";
        // A code of 0 in the login response is the success answer, so the new password was stored.
        assertEquals(0, Screens.api().loginByAccount(account).blockingFirst().code);
    }

    @Test
    public void invalidInputToastsAndSendsNothing() throws Exception {
        int before = requests();
        // Ten digits, one short, so the phone check fails on both buttons.
        type(forget, R.id.et_phone, "1350000000");
        tap(forget, R.id.cv_sms);
        assertEquals("请先填写有效手机号码", toast());
        tap(forget, R.id.tv_register_nextstep);
        assertEquals("请先填写有效手机号码", toast());

        type(forget, R.id.et_phone, "13800000002");
        type(forget, R.id.et_sms, "123");
        tap(forget, R.id.tv_register_nextstep);
        // With a valid phone, a 3-digit code is the next check to fail.
        assertEquals("验证码长度是4位", toast());

        type(forget, R.id.et_sms, "1234");
        // "short12" has 7 characters, below the 8 to 16 range.
        type(forget, R.id.et_password, "short12");
        tap(forget, R.id.tv_register_nextstep);
        assertEquals("密码长度是8-16位", toast());
        // "goal#2024" has 9 characters, so the length passes and the content rule's resource
        // message is shown instead.
        type(forget, R.id.et_password, "goal#2024");
        tap(forget, R.id.tv_register_nextstep);
        assertEquals(forget.getString(R.string.register_hint_set_password_txt_and), toast());
        // No request may have been sent by any of the refused taps above.
        assertEquals(before, requestsAfterAWhile());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        type(forget, R.id.et_phone, "13800000002");
        int before = requests();
        tap(forget, R.id.cv_sms);
        // The code differs from the one sent, so the server answers with its error message and the
        // screen stays open.
        type(forget, R.id.et_sms, LoginActivityTest.wrong(smsCode("13800000002", "forget", before)));
        type(forget, R.id.et_password, "goal2025x");
        tap(forget, R.id.tv_register_nextstep);
        awaitToast("验证码错误或已过期");
        assertFalse(forget.isFinishing());
    }
}
