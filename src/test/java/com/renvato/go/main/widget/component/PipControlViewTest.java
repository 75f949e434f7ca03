/*
 * Wires PipControlView into an anonymous BaseVideoController and a VideoView pointed at a local
 * URL, then checks the play button through a start and a pause. It also checks that skip starts no
 * activity when none is recorded to return to, and that close clears PipManager's activity class.
 * The controller exists only to host the component under test.
 */
package com.renvato.go.main.widget.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.main.pip.PipManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PipControlViewTest {
    @Before
    public void setUp() {
        TestApp.reset();
    }

    /** The float window's controls: play toggles the player, close ends the PiP player. */
    @Test
    public void playTogglesAndCloseEndsThePip() {
        Application app = RuntimeEnvironment.getApplication();
        PipControlView control = new PipControlView(app);
        BaseVideoController controller = new BaseVideoController(app) {
            @Override
            protected int getLayoutId() {
                return 0;
            }
        };
        // Adding the component to the controller, and then setting that controller on the player,
        // is what lets the player's state changes reach the component.
        controller.addControlComponent(control);
        VideoView player = new VideoView(app);
        player.setVideoController(controller);
        player.setUrl("http://127.0.0.1/v.mp4");
        View play = control.findViewById(R.id.start_play);

        player.start();
        // Idling delivers the playing state to the component before the button is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // While playing, the play button is hidden but marked selected.
        assertEquals(View.GONE, play.getVisibility());
        assertTrue(play.isSelected());

        play.performClick();
        // The click pauses the player directly, and the paused state shows the button again.
        assertEquals(VideoView.STATE_PAUSED, player.getCurrentPlayState());
        assertEquals(View.VISIBLE, play.getVisibility());

        control.findViewById(R.id.btn_skip).performClick(); // no activity to go back to
        assertNull(shadowOf(app).getNextStartedActivity());

        control.findViewById(R.id.btn_close).performClick();
        // A null activity class after close shows the PiP state was cleared.
        assertNull(PipManager.getInstance().getActivityClass());
    }
}
