/*
 * Logs in a fresh WeChat user who has no mobile through the API, opens BindPhoneActivity through
 * IntentNavigator and drives it with the Screens helpers. The success path requests an SMS code,
 * reads it back with smsCode and binds it. It then checks that the screen finishes, the toast, the
 * empty-string refresh_pager RxBus event and the session's new mobile. Invalid input must toast
 * and send nothing, counted against the server's request count, while a wrong code must show the
 * server's message and leave the user unbound.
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

import com.blankj.rxbus.RxBus;
import com.google.gson.JsonObject;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.util.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    private BindPhoneActivity bind;

    @Before
    public void setUp() {
        TestApp.reset();
        // a WeChat user: no mobile yet
        JsonObject code = new JsonObject();
        // nanoTime makes the code differ each run, so each test gets a new user without a mobile
        // instead of one bound by an earlier test.
        code.addProperty("code", "wx-bind-" + System.nanoTime());
        // Saving the user before the screen opens gives the session the logged-in WeChat user the
        // bind screen works on.
        UserInfoManager.saveUser(Screens.api().loginByWechat(code).blockingFirst().data);
        bind = open(IntentNavigator.INSTANCE::openBindPhone, BindPhoneActivity.class);
    }

    @Test
    public void codeBindsTheMobileToTheUserAndCloses() {
        String[] refreshed = new String[1];
        // The subscriber is registered before any tap so the event is not missed, and is
        // unregistered at the end of the test.
        RxBus.getDefault().subscribe(this, "refresh_pager", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                refreshed[0] = s;
            }
        });
        assertNull(UserSession.getInstance().getUser().mobile);
        type(bind, R.id.et_bind_mobile_phone, "13600000006");
        // The request count is taken just before the SMS tap and passed to smsCode together with
        // the phone and the kind of code.
        int before = requests();
        tap(bind, R.id.cv_bind_mobile_sms);
        type(bind, R.id.et_bind_mobile_sms, smsCode("13600000006", "bindMobile", before));
        tap(bind, R.id.bind_mobile_complete);

        TestApp.await(bind::isFinishing);
        assertEquals("绑定成功", toast());
        // The refresh event carries an empty string, not null.
        assertEquals("", refreshed[0]);
        assertEquals("13600000006", UserSession.getInstance().getUser().mobile);
        // Unregistering keeps this subscription from outliving the test.
        RxBus.getDefault().unregister(this);
    }

    @Test
    public void invalidInputToastsAndSendsNothing() throws Exception {
        int before = requests();
        // Ten digits, one short of a mobile number, so both the SMS button and the complete button
        // must refuse it.
        type(bind, R.id.et_bind_mobile_phone, "1360000000");
        tap(bind, R.id.cv_bind_mobile_sms);
        assertEquals("请先填写有效手机号码", toast());
        tap(bind, R.id.bind_mobile_complete);
        assertEquals("请先填写有效手机号码", toast());

        type(bind, R.id.et_bind_mobile_phone, "13600000016");
        // A 3-digit code fails the 4-digit length check before any request.
        type(bind, R.id.et_bind_mobile_sms, "123");
        tap(bind, R.id.bind_mobile_complete);
        assertEquals("验证码长度必须是4位", toast());
        // requestsAfterAWhile reads the count again after a wait, so a late request would also
        // make this fail.
        assertEquals(before, requestsAfterAWhile());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        type(bind, R.id.et_bind_mobile_phone, "13600000026");
        int before = requests();
        tap(bind, R.id.cv_bind_mobile_sms);
        // wrong() turns the real code into another 4-digit code, so the server, not the screen,
        // rejects it.
        type(bind, R.id.et_bind_mobile_sms, LoginActivityTest.wrong(smsCode("13600000026", "bindMobile", before)));
        tap(bind, R.id.bind_mobile_complete);
        awaitToast("验证码错误或已过期");
        assertFalse(bind.isFinishing());
        assertNull(UserSession.getInstance().getUser().mobile);
    }
}
