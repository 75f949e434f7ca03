/*
 * Drives registration through its real screens under Robolectric, using the Screens helpers to
 * open activities by route, type into fields, tap views and read toasts. The main path verifies a
 * phone by SMS code, follows the intent the register screen started to the password screen, and
 * ends with a logged-in session. The other tests check two things: input refused on the device
 * shows a toast and sends no request, and a refusal from the server shows the server's message
 * while the screen stays open.
 */
package com.renvato.go.me;

import static com.renvato.go.me.Screens.awaitToast;
import static com.renvato.go.me.Screens.open;
import static com.renvato.go.me.Screens.requests;
import static com.renvato.go.me.Screens.requestsAfterAWhile;
import static com.renvato.go.me.Screens.smsCode;
import static com.renvato.go.me.Screens.start;
import static com.renvato.go.me.Screens.tap;
import static com.renvato.go.me.Screens.toast;
import static com.renvato.go.me.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.view.CountdownView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Before
    public void setUp() {
        // JUnit runs this before each test, so each test starts from TestApp.reset()'s state
        // rather than from what the previous test left behind.
        TestApp.reset();
    }

    @Test
    public void verifiedPhoneThenPasswordRegistersAndLogsIn() {
        RegisterActivity register = open(IntentNavigator.INSTANCE::openRegister, RegisterActivity.class);
        type(register, R.id.et_phone, "13700000007");
        // The log size is taken after typing but before the tap. smsCode then only searches lines
        // from the SMS request onward, so it can't pick up a code sent to this number earlier.
        int before = requests();
        tap(register, R.id.cv_sms);
        // smsCode waits until the server has logged a register code for this number, and that code
        // is what gets typed.
        type(register, R.id.et_sms, smsCode("13700000007", "register", before));
        tap(register, R.id.tv_register_nextstep);
        // Waiting for the register screen to finish means it has already launched the next screen,
        // so nextStarted below has that intent to take.
        TestApp.await(register::isFinishing);

        // start asserts that the taken intent targets SetPasswordActivity before it builds and
        // sets the activity up.
        SetPasswordActivity setPassword = start(nextStarted(), SetPasswordActivity.class);
        // The hint masks the middle four digits: 13700000007 shows as 137****0007, set between the
        // two hint strings.
        assertEquals(setPassword.getString(R.string.register_hint_set_password_txt) + "137****0007"
                        + setPassword.getString(R.string.register_hint_set_password_txt_and),
                ((TextView) setPassword.findViewById(R.id.layout_set_pas_txt)).getText().toString());
        // Eight characters, letters and digits, the same in both fields, so it passes every local
        // check exercised in setPasswordChecksLengthMatchAndCharactersBeforeSending.
        type(setPassword, R.id.et_password, "kick0ff99");
        type(setPassword, R.id.et_once_more__password, "kick0ff99");
        tap(setPassword, R.id.tv_register_nextstep);

        // Finishing alone would not prove success, so the session's stored mobile and its
        // logged-in state are checked as well.
        TestApp.await(setPassword::isFinishing);
        assertEquals("13700000007", UserSession.getInstance().getUser().mobile);
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void invalidPhoneOrCodeToastsAndSendsNothing() throws Exception {
        RegisterActivity register = open(IntentNavigator.INSTANCE::openRegister, RegisterActivity.class);
        int before = requests();
        // Ten digits, one short of a valid number, so the SMS button must refuse with a toast.
        type(register, R.id.et_phone, "1370000000");
        tap(register, R.id.cv_sms);
        assertEquals("请先填写有效手机号码", toast());
        // The countdown must not start when the number is refused.
        assertFalse(((CountdownView) register.findViewById(R.id.cv_sms)).getCountingDown());

        type(register, R.id.et_phone, "13700000008");
        // A three-digit code, which the expected toast rejects for not having four digits.
        type(register, R.id.et_sms, "123");
        tap(register, R.id.tv_register_nextstep);
        assertEquals("验证码长度必须是4位", toast());
        // requestsAfterAWhile sleeps and then drains the main looper, so a request sent by mistake
        // would already be in the server log when the counts are compared.
        assertEquals(before, requestsAfterAWhile());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        RegisterActivity register = open(IntentNavigator.INSTANCE::openRegister, RegisterActivity.class);
        type(register, R.id.et_phone, "13700000009");
        int before = requests();
        tap(register, R.id.cv_sms);
        // A code made from the real one by LoginActivityTest.wrong, so the number is verified on
        // the server but the code typed doesn't match.
        type(register, R.id.et_sms, LoginActivityTest.wrong(smsCode("13700000009", "register", before)));
        tap(register, R.id.tv_register_nextstep);
        // The toast text comes from the server's answer, which arrives later, so it is waited for
        // rather than read at once.
        awaitToast("验证码错误或已过期");
        // A rejected code keeps the user on the register screen.
        assertFalse(register.isFinishing());
    }

    @Test
    public void setPasswordChecksLengthMatchAndCharactersBeforeSending() throws Exception {
        // Opened directly with a number, skipping registration, so 13700000010 never went through
        // SMS verification.
        SetPasswordActivity setPassword = open(() -> IntentNavigator.INSTANCE.openSetPassword("13700000010"), SetPasswordActivity.class);
        int before = requests();
        // Seven characters: the length check refuses it.
        type(setPassword, R.id.et_password, "abc1234");
        type(setPassword, R.id.et_once_more__password, "abc1234");
        tap(setPassword, R.id.tv_register_nextstep);
        assertEquals(setPassword.getString(R.string.register_hint_password_length), toast());

        type(setPassword, R.id.et_password, "abc12345");
        // Eight characters each, but the last digit differs, so the match check refuses them.
        type(setPassword, R.id.et_once_more__password, "abc12346");
        tap(setPassword, R.id.tv_register_nextstep);
        assertEquals("两次输入密码不一致", toast());

        // Same length and matching, but with a space, which the character check refuses.
        type(setPassword, R.id.et_password, "abc 12345");
        type(setPassword, R.id.et_once_more__password, "abc 12345");
        tap(setPassword, R.id.tv_register_nextstep);
        assertEquals(setPassword.getString(R.string.register_hint_set_password_txt_and), toast());
        // None of the three local refusals may have reached the server.
        assertEquals(before, requestsAfterAWhile());

        // a phone that was never verified: the server's answer
        type(setPassword, R.id.et_password, "abc12345");
        type(setPassword, R.id.et_once_more__password, "abc12345");
        // Valid input now does reach the server, which refuses it because this number was never
        // verified, and the screen stays open.
        tap(setPassword, R.id.tv_register_nextstep);
        awaitToast("请先验证手机号");
        assertFalse(setPassword.isFinishing());
    }

    /**
     * Takes the next intent from Robolectric's record of started activities, so each call consumes
     * one intent.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
