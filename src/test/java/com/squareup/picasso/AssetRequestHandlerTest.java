/*
 * Checks which URIs the asset request handler accepts. A file URI whose path starts at
 * /android_asset is accepted. The same segment deeper in a file path is refused, and so are a
 * content URI and an http URI.
 */
package com.squareup.picasso;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** a_2 is the app's copy of Picasso's asset handler, built on Picasso 2.4.0's RequestHandler. */
@RunWith(RobolectricTestRunner.class)
public class AssetRequestHandlerTest {
    @Test
    public void answersOnlyAndroidAssetFileUris() {
        RequestHandler assets = new a_2(RuntimeEnvironment.getApplication());

        assertTrue(assets.canHandleRequest(request("file:///android_asset/covers/a.png")));
        assertFalse(assets.canHandleRequest(request("file:///sdcard/android_asset/a.png")));
        assertFalse(assets.canHandleRequest(request("content://media/external/images/1")));
        assertFalse(assets.canHandleRequest(request("http://127.0.0.1/android_asset/a.png")));
    }

    private static Request request(String uri) {
        // Each request is built from the URI alone, so the URI is the only thing that differs
        // between the cases.
        return new Request.Builder(Uri.parse(uri)).build();
    }
}
