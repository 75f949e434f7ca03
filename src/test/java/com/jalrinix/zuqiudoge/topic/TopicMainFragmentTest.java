/*
 * Opens the topic tab through the "/topic/main" ARouter provider inside a new host activity and
 * checks, once the adapters hold data, the rendered text, the intents each click starts, and the
 * request counts that TopicScreens.requests reports. setUp resets TestApp and routes the other
 * screens before each test, and openTopicTab fills the view fields that the assertions read.
 */
package com.jalrinix.zuqiudoge.topic;

import static com.jalrinix.zuqiudoge.topic.TopicScreens.nextStarted;
import static com.jalrinix.zuqiudoge.topic.TopicScreens.requests;
import static com.jalrinix.zuqiudoge.topic.TopicScreens.shown;
import static com.jalrinix.zuqiudoge.topic.TopicScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalrinix.zuqiudoge.topic.adapter.TopicMainAdapter;
import com.jalrinix.zuqiudoge.topic.adapter.TopicMainHotTagAdapter;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.common.provider.ITopicProvider;
import com.renvato.go.common.url.ApiUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopicMainFragmentTest {
    private View root;
    private RecyclerView albums;
    private TopicMainAdapter albumAdapter;
    /**
     * Set only in the first test, from the tag list inside the album list's header.
     */
    private TopicMainHotTagAdapter tagAdapter;

    @Before
    public void setUp() {
        TestApp.reset();
        TopicScreens.routeOtherScreens();
    }

    /** The topic tab as the tab host gets it: the fragment of the /topic/main provider. */
    private void openTopicTab() {
        Fragment fragment = ((ITopicProvider) ARouter.getInstance().build("/topic/main").navigation()).getTopicFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow builds the fragment's view at once, so requireView can run right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.requireView();
        albums = root.findViewById(R.id.recyclerView);
        albumAdapter = (TopicMainAdapter) albums.getAdapter();
    }

    @Test
    public void showsAlbumsHotTagsAndTheHotTopicAndOpensThem() {
        openTopicTab();
        // laid out before any answer is delivered: the vote card has no topic to open yet
        albums.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // An explicit measure and layout makes the list create its rows without a real window.
        albums.layout(0, 0, 1080, 1920);
        root.findViewById(R.id.layout_hot_vote).performClick();
        assertNull(nextStarted());
        TestApp.await(() -> albumAdapter.getData().size() == 3 && root.findViewById(R.id.layout_hot_vote) != null
                && !((TextView) root.findViewById(R.id.item_topic_hot_vote_title)).getText().toString().isEmpty());
        // The tag list shares the recyclerView id with the album list, so it is found under the
        // vote card's parent rather than from root.
        RecyclerView tags = ((View) root.findViewById(R.id.layout_hot_vote).getParent()).findViewById(R.id.recyclerView);
        tagAdapter = (TopicMainHotTagAdapter) tags.getAdapter();
        TestApp.await(() -> tagAdapter.getData().size() == 4);

        // albums newest first; topic tags hottest first; the most discussed topic
        assertEquals("门将高光时刻", albumAdapter.getData().get(0).title);
        assertEquals("本月十佳进球", albumAdapter.getData().get(1).title);
        assertEquals("世界杯", tagAdapter.getData().get(0).name);
        assertEquals("梅西和C罗谁更伟大？", ((TextView) root.findViewById(R.id.item_topic_hot_vote_title)).getText().toString());
        assertEquals("1288人参与讨论中", ((TextView) root.findViewById(R.id.item_topic_hot_vote_count)).getText().toString());
        // Each tag label is the name with a leading "#".
        assertEquals("#世界杯", ((TextView) row(tags, 0).findViewById(R.id.item_topic_hot_label_title)).getText().toString());
        row(tags, 0).performClick();

        Intent tag = nextStarted();
        assertEquals(TopicVideoTagActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("t6", tag.getStringExtra("ids"));
        assertEquals("世界杯", tag.getStringExtra("name"));
        // The tag click must pass id, name and heat; the 0 default here would reveal a missing
        // heat extra.
        assertEquals(1500, tag.getIntExtra("heat", 0));

        // Row 0 is the header with the vote card and tags, so row 1 opens album data index 0.
        row(albums, 1).performClick();
        Intent album = nextStarted();
        assertEquals(TopicVideoAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("门将高光时刻", album.getStringExtra("title"));
        assertEquals("a2", album.getStringExtra("ids"));

        root.findViewById(R.id.layout_hot_vote).performClick();
        Intent vote = nextStarted();
        // The vote page URL is the base vote URL plus the topic id, here "tp1", shown with the top
        // layout.
        assertEquals(ApiUrls.INSTANCE.getVoteUrl() + "tp1", vote.getStringExtra("intent_url"));
        assertTrue(vote.getBooleanExtra("intent_show_top_layout", false));

        root.findViewById(R.id.item_topic_hot_vote_more).performClick();
        assertEquals(ApiUrls.INSTANCE.getTopicUrl(), nextStarted().getStringExtra("intent_url"));

        root.findViewById(R.id.topic_search).performClick();
        // Search is only checked to start some screen.
        assertNotNull(nextStarted());
    }

    @Test
    public void pullToRefreshReloadsTheListAndTheHeader() {
        // Counted before the tab opens, so the first await proves the tab brought the hot-topic
        // count to exactly one more.
        long topics = requests("GET /topic/hot");
        openTopicTab();
        TestApp.await(() -> albumAdapter.getData().size() == 3 && requests("GET /topic/hot") == topics + 1);
        // Read after the first load, so the refresh must add exactly one tag request.
        long tags = requests("GET /tag/hot?type=topic");

        TopicScreens.pull(root.findViewById(R.id.swipeRefreshLayout));

        TestApp.await(() -> requests("GET /topic/hot") == topics + 2 && requests("GET /tag/hot?type=topic") == tags + 1);
        TestApp.await(() -> !((SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        // Still three items after the refresh, so reloaded data replaces the list rather than
        // being appended.
        assertEquals(3, albumAdapter.getData().size());
    }

    @Test
    public void aShortPageEndsLoadMore() {
        openTopicTab();
        TestApp.await(() -> albumAdapter.getData().size() == 3);
        long pages = requests("GET /videoList/page");

        // Row 3 is the last album after the header; the test expects this short page to end load
        // more, with no load-more view and no new page request.
        row(albums, 3);
        TestApp.await(() -> true);

        assertEquals(0, albumAdapter.getLoadMoreViewCount());
        assertEquals(pages, requests("GET /videoList/page"));
    }

    @Test
    public void offlineShowsTheNetErrorView() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device report no connection.
        shadowOf(cm).setActiveNetworkInfo(null);

        openTopicTab();
        TestApp.await(() -> shown(root, R.id.view_net_error));

        // Offline must show the network error, not the empty-data view, and leave the list empty.
        assertFalse(shown(root, R.id.view_no_data));
        assertTrue(albumAdapter.getData().isEmpty());
    }
}
