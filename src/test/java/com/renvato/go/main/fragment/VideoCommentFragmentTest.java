/*
 * Shows VideoCommentFragment as a dialog over a bare AppCompatActivity and drives its AtEditText
 * with the IME send action and with a simulated pick of a user. The toast text is read from the
 * custom view of the latest shadow toast. A logged-in state is made by setting a user on
 * UserSession directly, without any request, and only where a test needs it.
 */
package com.renvato.go.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.common.view.AtEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoCommentFragmentTest {
    private VideoCommentFragment sheet;
    private AtEditText edit;

    @Before
    public void setUp() {
        TestApp.reset();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        sheet = new VideoCommentFragment();
        sheet.show(activity.getSupportFragmentManager(), "comment");
        // Showing a dialog fragment commits asynchronously; idling creates the dialog so that
        // getDialog() is not null on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        edit = sheet.getDialog().findViewById(R.id.edit);
    }

    private static void logIn() {
        User user = new User();
        user.id = "u1";
        user.accessToken = "token";
        // Only an id and a token are set, which is enough for the sheet to treat the session as
        // logged in.
        UserSession.getInstance().setUser(user);
    }

    /** The text of the last ToastHelper toast. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The toast uses its own layout, so its text sits in txt_set_content rather than in the
        // standard toast message.
        return ((TextView) toast.getView().findViewById(R.id.txt_set_content)).getText().toString();
    }

    @Test
    public void sendingNothingAsksForText() {
        logIn();
        // Text made only of spaces counts as empty, so the empty-input hint is shown.
        edit.setText("   ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入内容", toast());

        edit.setText("好球");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A non-empty send by a logged-in user shows a toast holding the sent text itself.
        assertEquals("好球", toast());
    }

    @Test
    public void loggedOutSendingAsksToLogIn() {
        edit.setText("好球");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请先登录", toast());
    }

    @Test
    public void aPickedUserIsMentionedOnce() {
        Intent picked = new Intent().putExtra("uid", "u2").putExtra("user_nicename", "看台老李");
        edit.setText("@");
        edit.setSelection(1);
        // Request code 1001 with uid and user_nicename extras stands for a picked user; the "@"
        // typed before cursor position 1 becomes "@<nickname> " with a trailing space.
        sheet.onActivityResult(1001, Activity.RESULT_OK, picked);
        assertEquals("@看台老李 ", edit.getText().toString());

        // Picking the same uid again must only show a toast and leave the text as it was.
        sheet.onActivityResult(1001, Activity.RESULT_OK, picked);
        assertEquals("你已经@过他了", toast());
        assertEquals("@看台老李 ", edit.getText().toString());
    }
}
