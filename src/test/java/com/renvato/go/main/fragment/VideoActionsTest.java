/*
 * Drives the thumb and recommend buttons of the first page of the recommend feed and checks the
 * count text, the liked state, the toasts and the dev server's log. Logged-in tests create a user
 * with FeedScreens.login before opening the page; the logged-out test instead checks that a tap
 * starts LoginActivity. Each toggle is tapped twice, so the second tap undoes the first and the
 * count returns to its start, while the first-time hint must still appear exactly once. setUp
 * resets TestApp and tearDown closes the screens.
 */
package com.renvato.go.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renvato.go.TestApp;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.main.FeedScreens;
import com.renvato.go.main.adapter.TikTokPagerAdapter.TikTokViewHolder;
import com.renvato.go.me.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The thumb (J5) and recommend (J6) buttons of a feed page. */
@RunWith(RobolectricTestRunner.class)
public class VideoActionsTest {
    /**
     * A toasts() result equal to a one-element list of these texts proves the hint was shown once
     * and never again.
     */
    private static final String THUMB_HINT = "点赞成功";
    private static final String RECOMMEND_HINT = "推荐成功";

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @After
    public void tearDown() {
        FeedScreens.close();
    }

    @Test
    public void thumbShowsTheNewCountAndTheFirstTimeHint() {
        User user = FeedScreens.login();
        TikTokViewHolder page = firstPage();
        // The count is read before the click, so the expected text is that count plus one; for
        // example 12 must become "13".
        int count = page.tiktokData.videoDTO.thumbCount;

        page.thumbLayout.performClick();

        TestApp.await(() -> String.valueOf(count + 1).equals(page.thumbCountView.getText().toString()));
        assertTrue(page.thumbButton.isLiked());
        assertEquals(Collections.singletonList(THUMB_HINT), FeedScreens.toasts());
        // The log line joins the video id and user id, which checks that the request carried both.
        assertTrue(FeedScreens.serverLogged("thumb " + page.tiktokData.videoDTO.id + " by " + user.id));
    }

    @Test
    public void aSecondThumbCancelsAndTheHintIsNotShownAgain() {
        User user = FeedScreens.login();
        TikTokViewHolder page = firstPage();
        int count = page.tiktokData.videoDTO.thumbCount;
        page.thumbLayout.performClick();
        // Waiting on the model's thumbed flag makes sure the first request has finished, so the
        // second tap is read as a cancel.
        TestApp.await(() -> page.tiktokData.videoDTO.thumbed);

        page.thumbLayout.performClick();

        // The server's unthumb line comes first, and only then is the count expected back at its
        // value before the first tap.
        TestApp.await(() -> FeedScreens.serverLogged("unthumb " + page.tiktokData.videoDTO.id + " by " + user.id));
        TestApp.await(() -> String.valueOf(count).equals(page.thumbCountView.getText().toString()));
        assertFalse(page.thumbButton.isLiked());
        assertEquals(Collections.singletonList(THUMB_HINT), FeedScreens.toasts());
    }

    @Test
    public void aLoggedOutThumbOpensLogin() {
        TikTokViewHolder page = firstPage();

        page.thumbLayout.performClick();
        // A logged-out tap sends no request; idling lets the click's start of the login screen run
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(page.thumbButton.isLiked());
        // The application shadow records started activities, so the login intent can be read
        // without launching it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void recommendTogglesWithItsCountAndTheFirstTimeHint() {
        User user = FeedScreens.login();
        TikTokViewHolder page = firstPage();
        String id = page.tiktokData.videoDTO.id;
        int count = page.tiktokData.videoDTO.recommendCount;

        page.recommendButton.performClick();
        // Recommend is a plain button on the holder rather than a layout, but it follows the same
        // rule: the count goes up by one, e.g. 3 becomes "4".
        TestApp.await(() -> String.valueOf(count + 1).equals(page.recommendCountView.getText().toString()));
        assertTrue(page.recommendButton.isLiked());
        assertEquals(Collections.singletonList(RECOMMEND_HINT), FeedScreens.toasts());
        assertTrue(FeedScreens.serverLogged("recommend " + id + " by " + user.id));

        // The second tap must bring the count back, log an unrecommend, and leave the toast list
        // at its single entry.
        page.recommendButton.performClick();
        TestApp.await(() -> String.valueOf(count).equals(page.recommendCountView.getText().toString()));
        assertFalse(page.recommendButton.isLiked());
        assertTrue(FeedScreens.serverLogged("unrecommend " + id + " by " + user.id));
        assertEquals(Collections.singletonList(RECOMMEND_HINT), FeedScreens.toasts());
    }

    /**
     * Starts MainActivity, takes the feed at tab 0 (recommend) and returns the view holder of its
     * first page.
     */
    private static TikTokViewHolder firstPage() {
        return FeedScreens.firstPage(FeedScreens.feed(FeedScreens.start(), 0));
    }
}
