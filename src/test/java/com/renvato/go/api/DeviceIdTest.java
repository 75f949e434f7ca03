/*
 * Tests device identity in the app. One test covers the fingerprint round trip started at
 * application start and the ids it places on each request's publicParam header. Another covers
 * DeviceUtils when phone state is granted but the IMEI cannot be read. The last covers
 * HttpUtil.post when a chunked answer is cut off mid-body.
 */
package com.renvato.go.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ph.DeviceIdManager;
import com.ph.HttpUtil;
import com.renvato.go.DevApplication;
import com.renvato.go.TestApp;
import com.renvato.go.common.util.DeviceUtils;
import com.renvato.go.common.webview.WebTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {
    @Before
    public void setUp() {
        TestApp.reset();
    }

    /** BaseApplication starts the fingerprint round trip; the ids then ride on every request. */
    @Test
    public void publicParamCarriesTheIdsAfterTheFingerprintRoundTrip() throws Exception {
        DeviceIdManager ids = DeviceIdManager.getInstance();
        String[] heard = new String[1];
        // The round trip is already under way from application start; the listener hears the sdid
        // once it arrives.
        ids.addListener(id -> heard[0] = id);
        TestApp.await(() -> heard[0] != null);

        assertEquals(ids.getSdid(), heard[0]);
        // The server logs each fingerprint as a line ending "-> new sdid " plus the id it handed
        // out.
        assertTrue(DevApplication.server().log().stream()
                .anyMatch(line -> line.startsWith("fingerprint ") && line.endsWith("-> new sdid " + heard[0])));
        // The local id is "cd" followed by 16 lowercase hex digits.
        assertTrue(ids.getCdid().matches("cd[0-9a-f]{16}"));

        // a request through the app's client, as the stand-in receives it
        Request request = new Request.Builder().url(DevApplication.server().url() + "app/config").build();
        try (Response response = ApiClient.getInstance().okHttpBuilder.build().newCall(request).execute()) {
            // response.request() is the request after the client's interceptors, so it carries the
            // publicParam JSON: deviceId is the sdid and localDeviceId the cdid.
            JsonObject param = JsonParser.parseString(response.request().header("publicParam")).getAsJsonObject();
            assertEquals(heard[0], param.get("deviceId").getAsString());
            assertEquals(ids.getCdid(), param.get("localDeviceId").getAsString());
        }
    }

    /** The app's own device facts on a phone of Android 10 or later, on Wi-Fi, phone state allowed. */
    @Test
    public void deviceUtilsOnANewPhoneOnWifi() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // from Android 10 on, that permission no longer gives a plain app the device's IMEI
        shadowOf(app.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        // With the IMEI unreadable, the generated id starts with fifteen zeros and an underscore.
        assertTrue(DeviceUtils.Companion.getInstance().genDevId().startsWith("000000000000000_"));

        WebTests.setOnline(true);
        String ip = DeviceUtils.Companion.getInstance().getPhoneIpv6();
        // An empty answer is accepted when there is no IPv6 address; otherwise the address must
        // contain a colon.
        assertTrue(ip, ip.isEmpty() || ip.contains(":"));
    }

    /** A fingerprint answer whose connection drops halfway through the body is no answer. */
    @Test
    public void answerCutOffMidBodyIsNone() throws Exception {
        // Port 0 picks a free port; the socket is bound to loopback with a backlog of one.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket s = socket.accept()) {
                    // The chunk size 8 matches the eight bytes of {"sdid":, but no closing
                    // zero-length chunk follows, so the body ends unfinished.
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n8\r\n{\"sdid\":\r\n".getBytes());
                    s.shutdownOutput();
                    // Reads the request until the client closes, so the socket stays open while
                    // the client reads the cut answer.
                    s.getInputStream().readAllBytes();
                } catch (IOException ignored) {
                }
            }).start();
            // An unfinished body must give null, not a partial result.
            assertNull(HttpUtil.post("http://127.0.0.1:" + socket.getLocalPort() + "/", new byte[]{1}));
        }
    }
}
