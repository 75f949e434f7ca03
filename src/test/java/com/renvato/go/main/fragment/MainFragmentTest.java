/*
 * Checks that a video path posted on the RxBus edit-to-home topic makes the home screen upload
 * that file and show the publish strip. Idling the main looper shows the strip, and the dev
 * server's log must record an upload of the 307200-byte file. The progress text then appears with
 * the bar at 100, and the strip hides once the fake clock is advanced. setUp resets the app state
 * and tearDown closes the feed screens, so each test starts from a fresh home screen.
 */
package com.renvato.go.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.blankj.rxbus.RxBus;
import com.renvato.go.DevApplication;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.main.FeedScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    @Before
    public void setUp() {
        TestApp.reset();
    }

    @After
    public void tearDown() {
        FeedScreens.close();
    }

    @Test
    public void aVideoHandedToHomeUploadsWithProgressAndSuccessInTheStrip() throws Exception {
        View home = FeedScreens.home(FeedScreens.start()).getView();
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "edited.mp4");
        // 300 * 1024 = 307200 zero bytes, the exact size the server log line is matched against
        // below.
        Files.write(video.toPath(), new byte[300 * 1024]);

        RxBus.getDefault().post(video.getPath(), "file_upload_for_video_edit_to_home");
        // The RxBus event is handled on the main looper, so idling it runs the handler before the
        // strip's visibility is read.
        shadowOf(Looper.getMainLooper()).idle();

        View strip = home.findViewById(R.id.publish_progress_layout);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The upload runs off the main thread, so the test polls the server log instead of
        // asserting at once.
        TestApp.await(() -> DevApplication.server().log().stream()
                .anyMatch(line -> line.startsWith("upload files/up/") && line.endsWith("/edited.mp4 (307200 bytes)")));
        TestApp.await(() -> home.findViewById(R.id.publish_progress_text).getVisibility() == View.VISIBLE);
        assertEquals(100, ((ProgressBar) home.findViewById(R.id.publish_progress)).getProgress());

        // the text shows with the last progress already; the strip hides 5 s after the answer
        TestApp.await(() -> {
            // Each poll advances the fake clock by 5 s, so the delayed hide runs even if the
            // server's answer came in only after an earlier poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return strip.getVisibility() == View.GONE;
        });
    }
}
