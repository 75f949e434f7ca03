package com.renvato.go.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ph.DeviceIdManager;
import com.renvato.go.DevApplication;
import com.renvato.go.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        ids.addListener(id -> heard[0] = id);
        TestApp.await(() -> heard[0] != null);

        assertEquals(ids.getSdid(), heard[0]);
        assertTrue(DevApplication.server().log().stream()
                .anyMatch(line -> line.startsWith("fingerprint ") && line.endsWith("-> new sdid " + heard[0])));
        assertTrue(ids.getCdid().matches("cd[0-9a-f]{16}"));

        // a request through the app's client, as the stand-in receives it
        Request request = new Request.Builder().url(DevApplication.server().url() + "app/config").build();
        try (Response response = ApiClient.getInstance().okHttpBuilder.build().newCall(request).execute()) {
            JsonObject param = JsonParser.parseString(response.request().header("publicParam")).getAsJsonObject();
            assertEquals(heard[0], param.get("deviceId").getAsString());
            assertEquals(ids.getCdid(), param.get("localDeviceId").getAsString());
        }
    }
}
