/*
 * Replaces three MobclickAgent statics under Robolectric, so tests can see what the tracker sends.
 * Each call appends a line to calls naming its kind and arguments, and onEventObject also appends
 * its content map to contents. Both lists are static and shared by every test, so tests clear them
 * before use.
 */
package com.renvato.go.common.event;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test shadow of Umeng's MobclickAgent: records what reaches it. */
@Implements(MobclickAgent.class)
public class ShadowMobclickAgent {
    static final List<String> calls = new ArrayList<>();
    static final List<Map<String, Object>> contents = new ArrayList<>();

    @Implementation
    public static void onEventObject(Context context, String eventId, Map<String, Object> content) {
        calls.add("event " + eventId);
        contents.add(content);
    }

    @Implementation
    public static void onProfileSignIn(String provider, String userId) {
        calls.add("signIn " + provider + " " + userId);
    }

    @Implementation
    public static void onProfileSignOff() {
        calls.add("signOff");
    }
}
