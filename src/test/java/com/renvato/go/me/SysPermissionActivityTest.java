/*
 * Checks the permission settings screen under Robolectric, where the application shadow grants and
 * denies runtime permissions. Each row's text follows the permission state when the screen is
 * built and again after a pause and resume. Tapping a row starts the system's app-details settings
 * for this package. Whether the account-cancellation row shows depends on a saved user, and an
 * RxBus event under close_user_cancel finishes the screen.
 */
package com.renvato.go.me;

import static com.renvato.go.me.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.rxbus.RxBus;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.util.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SysPermissionActivityTest {
    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void rowsShowThePermissionStateAndOpenTheAppSettings() {
        // Denied before the screen is built, so both rows start on the text that sends the user to
        // settings.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IntentNavigator.INSTANCE.openSystemPermission();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() takes the activity through create, start and resume; the controller is kept so
        // the test can pause and resume it later.
        ActivityController<SysPermissionActivity> screen = Robolectric.buildActivity(SysPermissionActivity.class, route).setup();
        SysPermissionActivity permissions = screen.get();
        TextView storage = permissions.findViewById(R.id.tv_storage);
        TextView camera = permissions.findViewById(R.id.tv_camara);
        assertEquals("去设置", storage.getText().toString());
        assertEquals("去设置", camera.getText().toString());
        // No user is saved in this test, so the cancellation row is hidden; the second test shows
        // it visible for a saved user.
        assertEquals(View.GONE, permissions.findViewById(R.id.tv_account_cancellation).getVisibility());

        camera.performClick();
        Intent settings = shadowOf(permissions).getNextStartedActivity();
        // The tap must build the app-details settings action with a package: URI naming this app.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.jalrinix.zuqiudoge", settings.getDataString());

        // granted in the settings: back on the screen the rows say so
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The views fetched earlier are read again, so the assertions below need the rows to be
        // recomputed on resume, not only on create.
        screen.pause().resume();
        assertEquals("已允许", storage.getText().toString());
        assertEquals("已允许", camera.getText().toString());

        Spanned policy = (Spanned) ((TextView) permissions.findViewById(R.id.tv_privacy_policy)).getText();
        ClickableSpan[] links = policy.getSpans(0, policy.length(), ClickableSpan.class);
        // a tap on the link reaches the first span under it (LinkMovementMethod): the app's own
        assertEquals(1, links.length);
        // Exactly one clickable span, and it is not a URLSpan, which would open its URL by itself;
        // it spans the bracketed policy title.
        assertFalse(links[0] instanceof URLSpan);
        assertEquals("《隐私政策》", policy.subSequence(policy.getSpanStart(links[0]), policy.getSpanEnd(links[0])).toString());
    }

    @Test
    public void loggedInShowsCancellationAndCloseUserCancelClosesIt() {
        User user = new User();
        user.accessToken = "t";
        // A user with only an access token set, saved before the screen opens, is enough for the
        // cancellation row to show.
        UserInfoManager.saveUser(user);
        SysPermissionActivity permissions = open(IntentNavigator.INSTANCE::openSystemPermission, SysPermissionActivity.class);
        assertEquals(View.VISIBLE, permissions.findViewById(R.id.tv_account_cancellation).getVisibility());

        // Posting an empty string under this tag must finish the screen; finishing is waited for
        // rather than checked at once.
        RxBus.getDefault().post("", "close_user_cancel");
        TestApp.await(permissions::isFinishing);
        assertTrue(permissions.isFinishing());
    }
}
