/*
 * Adds the collection, thumbs-up and recent-browse fragments to a plain AppCompatActivity. For the
 * collection list, synthetic drags exercise its refresh layout: a pull refreshes, and a long
 * enough push loads more, but only while no load is in progress. drag builds the down, move and up
 * stream that the layout's gesture handling sees.
 */
package com.renvato.go.me.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.brinerex.lib.DaisyRefreshLayout;
import com.brinerex.lib.SuperSwipeRefreshLayout;
import com.renvato.go.R;
import com.renvato.go.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionFragmentTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        TestApp.reset();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private View open(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Drains work the fragment posted once its view existed, so the first test can see the
        // refresh that starts on open.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    @Test
    public void pullingRefreshesAndPushingLoadsMore() {
        DaisyRefreshLayout layout = open(new MyCollectionFragment()).findViewById(R.id.refresh_layout);
        // The refresh header is the layout's first child; its txt_loading text shows the refresh
        // state.
        TextView header = (TextView) ((View) layout.getChildAt(0)).findViewById(R.id.txt_loading);
        assertEquals("正在刷新", header.getText().toString()); // the fragment starts refreshing

        // Ends the refresh started on open, so the pull below has to start one itself.
        layout.setRefreshing(false);
        // A 300-pixel pull down from y=100 to y=400.
        drag(layout, 100, 400);
        assertEquals("正在刷新", header.getText().toString()); // the layout's pull listener ran
        layout.setRefreshing(false);

        List<String> heard = new ArrayList<>();
        layout.setOnPushLoadMoreListener(new SuperSwipeRefreshLayout.OnPushLoadMoreListener() {
            @Override
            public void onLoadMore() {
                heard.add("load");
            }

            @Override
            public void onPushDistance(int distance) {
            }

            @Override
            public void onPushEnable(boolean enable) {
                // The enable callback may fire on many moves, so it is recorded only once to keep
                // the expected list fixed.
                if (enable && !heard.contains("enable")) {
                    heard.add("enable");
                }
            }
        });
        // Only 20 pixels up, too short to load.
        drag(layout, 400, 380); // a short push does not load
        // 300 pixels up, far enough to load.
        drag(layout, 400, 100);
        drag(layout, 400, 100); // busy loading: ignored
        // Ending the load lets the next push load again, which gives the second "load".
        layout.setLoadMore(false);
        drag(layout, 400, 100);

        assertEquals(List.of("enable", "load", "load"), heard);
    }

    @Test
    public void thumbsUpAndRecentBrowseOpen() {
        assertNotNull(open(new ThumbsUpFragment()));
        assertNotNull(open(new RecentBrowseFragment()));
    }

    /** A finger down at fromY, moved in steps to toY, and lifted. */
    private static void drag(View view, float fromY, float toY) {
        // Every event shares the same down time; the moves come 10 ms apart and the up at 60 ms.
        // Worked example, drag(layout, 400, 100): the moves reach y=340, 280, 220, 160 and 100.
        long down = SystemClock.uptimeMillis();
        // x stays at 100 and metaState is 0; only y changes between events.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            float y = fromY + (toY - fromY) * i / 5;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, 100, toY, 0));
    }
}
