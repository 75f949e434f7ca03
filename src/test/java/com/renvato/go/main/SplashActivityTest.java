/*
 * Checks SplashActivity's first-start consent dialog and its timed exit, both keyed on the Long
 * preference "privacy_key", which reads -1 while nothing is stored and is set to 1 on agreement.
 * On a first start a dialog implementing AuthDialogCallbacks is shown. Agreeing stores the value,
 * closes the dialog and goes on to MainActivity, while declining swaps it for an AuthDialog that
 * can lead back. With the value already stored, no dialog appears and the activity finishes after
 * about one second.
 */
package com.renvato.go.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.main.dialog.AuthDialog;
import com.renvato.go.main.dialog.AuthDialogCallbacks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void firstStartAsksForConsentAndAgreeingStoresTheVersion() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof AuthDialogCallbacks);
        assertTrue(privacy.isShowing());
        // a tap on either agreement reaches the first span under it (LinkMovementMethod): the app's own
        Spanned text = (Spanned) ((TextView) privacy.findViewById(R.id.tv_privacy_policy)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two spans are expected, one for each agreement in the text.
        assertEquals(2, links.length);
        assertFalse(links[0] instanceof URLSpan || links[1] instanceof URLSpan);

        // Idling runs the work the agree click posted before the dialog, the stored value and the
        // next activity are checked.
        privacy.findViewById(R.id.ll_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(privacy.isShowing());
        assertEquals(1L, SPUtils.getInstance().getLong("privacy_key"));
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void notAgreeingOffersExitOrBackToTheDialog() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();

        // Declining closes the consent dialog and shows an AuthDialog in its place as the newest
        // dialog.
        privacy.findViewById(R.id.ll_not_agree).performClick();
        Dialog auth = ShadowDialog.getLatestDialog();
        assertTrue(auth instanceof AuthDialog);
        assertFalse(privacy.isShowing());

        // Going back restores the same consent dialog, and nothing has been stored, so getLong
        // returns its default of -1.
        auth.findViewById(R.id.ll_back_agree).performClick();
        assertFalse(auth.isShowing());
        assertTrue(privacy.isShowing());
        assertEquals(-1L, SPUtils.getInstance().getLong("privacy_key"));
    }

    @Test
    public void laterStartSkipsTheDialogAndLeavesAfterOneSecond() {
        // A stored 1 counts as consent already given, so no dialog of any kind is shown.
        SPUtils.getInstance().put("privacy_key", 1L);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // 900 ms is not enough and a further 200 ms, 1100 in all, is, which brackets a delay of
        // about one second before the activity finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(splash.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.get().isFinishing());
    }
}
