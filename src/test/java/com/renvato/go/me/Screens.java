package com.renvato.go.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renvato.go.DevApplication;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.AccountApi;
import com.renvato.go.api.ApiClient;
import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.entity.user.LoginSms;
import com.renvato.go.api.entity.user.User;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The account screens as a user meets them: opened by route, typed into, tapped, read. */
final class Screens {
    private Screens() {
    }

    /** Runs the app's navigation and starts the activity its route opened. */
    static <A extends Activity> A open(Runnable navigation, Class<A> type) {
        navigation.run();
        return start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), type);
    }

    static <A extends Activity> A start(Intent intent, Class<A> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view with no toast showing yet. */
    static void tap(Activity activity, int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the app's latest toast (ToastHelper's layout), or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.txt_set_content)).getText().toString();
    }

    static void awaitToast(String text) {
        TestApp.await(() -> text.equals(toast()));
    }

    static int requests() {
        return DevApplication.server().log().size();
    }

    /** Lets a request that was wrongly sent reach the server, then says how many did. */
    static int requestsAfterAWhile() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        return requests();
    }

    /**
     * The code the server "texted" to the phone after log line {@code since}: its log line
     * `sms mobile=<m> sendType=<t> code=<c>`.
     */
    static String smsCode(String mobile, String sendType, int since) {
        String prefix = "sms mobile=" + mobile + " sendType=" + sendType + " code=";
        String[] code = new String[1];
        TestApp.await(() -> {
            List<String> log = DevApplication.server().log();
            for (int i = log.size() - 1; i >= since && code[0] == null; i--) {
                if (log.get(i).startsWith(prefix)) {
                    code[0] = log.get(i).substring(prefix.length()).trim();
                }
            }
            return code[0] != null;
        });
        return code[0];
    }

    /** The account API as the app's client calls it, for what a test sets up or checks around a screen. */
    static AccountApi api() {
        DomainConfig.INSTANCE.applyDomain("api");
        return ApiClient.getInstance().getAccountApi();
    }

    /** Logs in by SMS code (a mobile not known yet is a new user) and returns the user. */
    static User smsLogin(String mobile) {
        JsonObject send = new JsonObject();
        send.addProperty("mobile", mobile);
        send.addProperty("sendType", "login");
        int before = requests();
        api().sendSmsCode(send).blockingFirst();
        LoginSms sms = new LoginSms();
        sms.setMobile(mobile);
        sms.setVerifyCode(smsCode(mobile, "login", before));
        return api().loginBySms(sms).blockingFirst().data;
    }
}
