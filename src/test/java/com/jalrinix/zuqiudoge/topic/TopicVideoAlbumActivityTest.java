/*
 * Tests the video album screen against the in-JVM API server. Setup clears the shared static
 * state, routes the screens the album opens to a bare Activity, asks IntentNavigator to open an
 * album, builds the activity from the intent that call started, and waits for the asynchronous
 * load. Each test then reads the header views and the adapter, clicks a row or a tag chip, and
 * checks the next started intent.
 */
package com.jalrinix.zuqiudoge.topic;

import static com.jalrinix.zuqiudoge.topic.TopicScreens.nextStarted;
import static com.jalrinix.zuqiudoge.topic.TopicScreens.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.entity.main.SingleVideoTransBean;
import com.renvato.go.api.entity.main.TiktokBean;
import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.videoadapter.VideoAdapter;
import com.renvato.go.common.view.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicVideoAlbumActivityTest {
    private TopicVideoAlbumActivity album;
    private VideoAdapter adapter;

    @Before
    public void setUp() {
        TestApp.reset();
        // Routes are added after reset, because reset destroys and rebuilds the router.
        TopicScreens.routeOtherScreens();
        IntentNavigator.INSTANCE.openVideoAlbum("本月十佳进球", "a1");
        // The screen is built from the intent the navigator just started, so it gets whatever
        // extras the navigator put in it.
        album = Robolectric.buildActivity(TopicVideoAlbumActivity.class, nextStarted()).setup().get();
        adapter = (VideoAdapter) ((RecyclerView) album.findViewById(R.id.recyclerView)).getAdapter();
        // Requests answer on other threads, so await idles the main looper until the three videos
        // have arrived; both tests rely on exactly three.
        TestApp.await(() -> adapter.getData().size() == 3);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheAlbumsVideosWithCountsAndOpensAVideo() {
        // The expected play total is summed from the loaded data, so the header check follows the
        // server's counts: counts of 10, 20 and 30 give "60次播放".
        int plays = adapter.getData().stream().mapToInt(v -> v.videoDTO.playCount).sum();
        assertEquals("本月十佳进球", text(album.findViewById(R.id.tv_album_title)));
        assertEquals("3个视频", text(album.findViewById(R.id.tv_video_count)));
        assertEquals(plays + "次播放", text(album.findViewById(R.id.tv_play_count)));
        assertEquals("v01", adapter.getData().get(0).videoDTO.id);
        // a single page: no load-more footer
        assertEquals(0, adapter.getLoadMoreViewCount());

        // Position 0 is the header, so row 1 is the first video, v01.
        row(album.findViewById(R.id.recyclerView), 1).performClick();

        Intent single = nextStarted();
        assertEquals(2, single.getIntExtra("main_type", 0));
        // The video_data extra is JSON whose data field is itself a JSON string, decoded a second
        // time below.
        SingleVideoTransBean bean = new Gson().fromJson(single.getStringExtra("video_data"), SingleVideoTransBean.class);
        assertEquals(5, bean.type);
        assertEquals("v01", new Gson().fromJson(bean.data, TiktokVideoUserData.class).videoDTO.id);

        // a video with no cover yet binds with the placeholder
        TiktokVideoUserData uncovered = new TiktokVideoUserData();
        uncovered.videoDTO = new TiktokBean();
        uncovered.videoDTO.title = "新上传";
        // The new video becomes adapter position 4, after the header and the three loaded rows,
        // and has only a title set.
        adapter.addData(uncovered);
        assertEquals("新上传", text(row(album.findViewById(R.id.recyclerView), 4).findViewById(R.id.item_video_title)));
    }

    @Test
    public void theTagChipsOfItsVideosOpenThatTag() {
        FlowLayout chips = album.findViewById(R.id.fl_tag);
        // The chips come from the tags of the album's videos and are checked in order.
        assertEquals(3, chips.getChildCount());
        assertEquals("#进球集锦", text((TextView) chips.getChildAt(0)));
        assertEquals("#Derby Day", text((TextView) chips.getChildAt(1)));
        assertEquals("#英超", text((TextView) chips.getChildAt(2)));

        chips.getChildAt(1).performClick();

        Intent tag = nextStarted();
        // The intent's name extra carries the tag name without the '#' shown on the chip.
        assertEquals(TopicVideoTagActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("t9", tag.getStringExtra("ids"));
        assertEquals("Derby Day", tag.getStringExtra("name"));
    }
}
