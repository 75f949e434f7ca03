/*
 * Runs a search for "goal" with the SearchActivityTest helpers, taps the second of its five
 * results and checks that the started intent targets SingleVideoListActivity. That activity is
 * then built from the same intent and must show the tapped video's title, a visible input view and
 * a registered "single_list" player. The video is read from the adapter before the tap, so the
 * title check compares against the item at the tapped position.
 */
package com.renvato.go.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.renvato.go.common.BaseApplication;
import com.renvato.go.common.videoadapter.VideoAdapter;
import com.renvato.go.main.SearchActivity;
import com.renvato.go.main.SearchActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SingleVideoListActivityTest {
    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void aSearchResultOpensTheSingleListShowingThatVideo() {
        SearchActivity search = SearchActivityTest.open();
        RecyclerView results = SearchActivityTest.search(search, "goal");
        TestApp.await(() -> results.getAdapter().getItemCount() == 5);
        // Advancing 100 ms lets the list lay out its rows, so findViewHolderForAdapterPosition(1)
        // has a view holder to click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TiktokVideoUserData video = ((VideoAdapter) results.getAdapter()).getItem(1);

        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The start is only recorded on the application shadow, not carried out, so the intent is
        // taken from there.
        Intent intent = shadowOf(BaseApplication.getInstance()).getNextStartedActivity();
        assertEquals(SingleVideoListActivity.class.getName(), intent.getComponent().getClassName());

        // The captured intent is passed to the built activity, so it receives the same extras the
        // tap put in.
        SingleVideoListActivity single = Robolectric.buildActivity(SingleVideoListActivity.class, intent).setup().get();
        // Advancing 300 ms lets posted work run before the title and player are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TextView title = single.findViewById(R.id.video_title);
        assertEquals(video.videoDTO.title, title.getText().toString());
        assertEquals(View.VISIBLE, single.findViewById(R.id.input).getVisibility());
        // A non-null "single_list" entry shows the screen registered its own player rather than
        // reusing the feed's "list" one.
        assertNotNull(VideoViewManager.instance().get("single_list"));
    }
}
