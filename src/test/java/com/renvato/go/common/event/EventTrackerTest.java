/*
 * Checks that EventTracker's calls reach the shadowed Umeng MobclickAgent in the right order and
 * with the right content maps, both for a logged-in user and with no user. setUp resets the app
 * and empties the shadow's two static lists. Each test then reads ShadowMobclickAgent.calls for
 * the order of the calls and contents for the maps passed to onEventObject.
 */
package com.renvato.go.common.event;

import static org.junit.Assert.assertEquals;

import com.renvato.go.TestApp;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.api.entity.user.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** MobclickAgent is shadowed for every test (robolectric.properties): ShadowMobclickAgent. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    @Before
    public void setUp() {
        TestApp.reset();
        // The shadow's lists are static, so entries left by an earlier test would shift the
        // indices that the assertions below read.
        ShadowMobclickAgent.calls.clear();
        ShadowMobclickAgent.contents.clear();
    }

    @Test
    public void eventsReachMobclickAgentWithTheirContent() {
        User user = TestApp.login("13800000017");
        // The share map's inputer is checked against this session user below; with no session
        // user, the second test expects an empty inputer.
        UserSession.getInstance().setUser(user);
        EventTracker tracker = EventTracker.getInstance();

        tracker.signIn("SMS", user.id);
        tracker.trackVideoShareApproach("wechat", "v01");
        tracker.trackAutoSignin();
        tracker.trackVideoLike();
        tracker.trackSignOff();

        // signIn and signOff reach onProfileSignIn and onProfileSignOff, so they appear only in
        // calls; the three tracked events go through onEventObject and also fill contents.
        assertEquals(Arrays.asList("signIn SMS " + user.id, "event video_share_approach", "event auto_signin",
                "event video_lilke", "signOff"), ShadowMobclickAgent.calls);
        Map<String, Object> share = new HashMap<>();
        share.put("type", "wechat");
        share.put("inputer", user.id);
        share.put("videoId", "v01");
        // contents holds nothing for sign-in or sign-off, so index 0 is the share, 1 the auto
        // sign-in and 2 the like; each payload sits under logContent.
        assertEquals(share, ShadowMobclickAgent.contents.get(0).get("logContent"));
        assertEquals("phoneCode", ((Map<?, ?>) ShadowMobclickAgent.contents.get(1).get("logContent")).get("method"));
        // The like event carries no details: its logContent is an empty string rather than a map.
        assertEquals("", ShadowMobclickAgent.contents.get(2).get("logContent"));
    }

    @Test
    public void loggedOutEventsCarryAnEmptyInputerAndNoSignin() {
        // With nobody logged in, the tag share still gets a map, with the tag id under tagId.
        EventTracker.getInstance().trackTagShare("QQ", "t1");
        EventTracker.getInstance().trackAutoSignin();

        Map<?, ?> share = (Map<?, ?>) ShadowMobclickAgent.contents.get(0).get("logContent");
        assertEquals("", share.get("inputer"));
        assertEquals("t1", share.get("tagId"));
        assertEquals("notSignin", ((Map<?, ?>) ShadowMobclickAgent.contents.get(1).get("logContent")).get("method"));
    }
}
