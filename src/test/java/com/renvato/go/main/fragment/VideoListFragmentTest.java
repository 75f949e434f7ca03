/*
 * Exercises the recommend and latest tabs of MainActivity against the dev server. The first video
 * binds and plays in the shared "list" player, and swiping on reports a playVideo event with its
 * duration. Paging loads ten-item pages until a short page, a failed page is asked for again,
 * loading indicators stop on failure, pull-to-refresh reloads page 1, and offline the net-error
 * view shows. Requests are counted by matching the server log against RECOMMEND_PAGE, and failures
 * are injected with fail(path), which tearDown clears before closing the screens so no injected
 * error leaks into the next test.
 */
package com.renvato.go.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.gson.JsonObject;
import com.renvato.go.DevApplication;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.ApiClient;
import com.renvato.go.api.config.DomainConfig;
import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.renvato.go.main.FeedScreens;
import com.renvato.go.main.MainActivity;
import com.renvato.go.main.adapter.TikTokPagerAdapter.TikTokViewHolder;
import com.renvato.go.main.mvvm.viewmodel.VideoListViewModel;
import com.renvato.go.main.viewmodel.factory.ViewModelFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {
    /**
     * Filled with the page number; for example page 2 gives "GET
     * /video/recommend?currentPage=2&pageSize=10", the exact line the server logs.
     */
    private static final String RECOMMEND_PAGE = "GET /video/recommend?currentPage=%d&pageSize=10";

    @Before
    public void setUp() {
        TestApp.reset();
    }

    @After
    public void tearDown() {
        DevApplication.server().fail(null);
        FeedScreens.close();
    }

    @Test
    public void recommendPlaysItsFirstVideoPagingOnLogsThePlayAndTheLatestTabPlaysItsOwn() {
        MainActivity main = FeedScreens.start();
        VideoListFragment recommend = FeedScreens.feed(main, 0);
        TikTokViewHolder first = FeedScreens.firstPage(recommend);
        TiktokVideoUserData video = first.tiktokData;
        assertEquals("世界杯经典时刻：点球大战", first.titleView.getText().toString());
        assertEquals("Keeper Li", first.authorNameView.getText().toString());
        assertEquals(String.valueOf(video.videoDTO.thumbCount), first.thumbCountView.getText().toString());
        assertEquals(String.valueOf(video.videoDTO.commentCount), first.commentCountView.getText().toString());
        assertEquals("#世界杯  ", first.tagsView.getText().toString());
        assertPlaysIn(first);

        // The event count is taken before the swipe, so the play report lands at index events.
        int events = DevApplication.server().events().size();
        // Advancing the fake clock 1.5 s while the first video plays is why the reported
        // playDuration must be at least 1500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        FeedScreens.swipeTo(recommend, 1);
        TestApp.await(() -> DevApplication.server().events().size() > events);
        JsonObject play = DevApplication.server().events().get(events);
        assertEquals("playVideo", play.get("event").getAsString());
        assertTrue(play.getAsJsonObject("data").get("playDuration").getAsLong() >= 1500);
        // The play event must name the video that was left, not the one swiped to.
        assertEquals(video.videoDTO.id, play.getAsJsonObject("data").get("videoId").getAsString());
        assertPlaysIn(FeedScreens.page(recommend, 1));

        VideoListFragment latest = FeedScreens.feed(main, 1);
        TikTokViewHolder newest = FeedScreens.firstPage(latest);
        ((ViewPager) FeedScreens.home(main).getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The domain is applied before the test calls the API client directly, and the first
        // latest video's title is then compared with the bound page.
        DomainConfig.INSTANCE.applyDomain("api");
        assertEquals(ApiClient.getInstance().getVideoApi().getLatestVideos(1, 10).blockingFirst().data.get(0).videoDTO.title,
                newest.titleView.getText().toString());
        assertPlaysIn(newest);
    }

    @Test
    public void theLastShortPageEndsPaging() {
        VideoListFragment recommend = FeedScreens.feed(FeedScreens.start(), 0);
        FeedScreens.firstPage(recommend);

        // Swiping near the end of the first ten pages loads the next page; the adapter then holds
        // 14 items.
        FeedScreens.swipeTo(recommend, 7);
        TestApp.await(() -> FeedScreens.pager(recommend).getAdapter().getCount() == 14);
        FeedScreens.swipeTo(recommend, 11);
        // The swipe to 11 must request page 3; afterwards the count stays 14 and page 4 is never
        // requested, so the page that came back short ended paging.
        TestApp.await(() -> FeedScreens.serverLogged(String.format(RECOMMEND_PAGE, 3)));
        FeedScreens.swipeTo(recommend, 13);
        assertEquals(14, FeedScreens.pager(recommend).getAdapter().getCount());
        assertFalse(FeedScreens.serverLogged(String.format(RECOMMEND_PAGE, 4)));
    }

    @Test
    public void aFailedPageIsAskedAgainAndFailedRequestsStopTheirLoading() throws Exception {
        VideoListFragment recommend = FeedScreens.feed(FeedScreens.start(), 0);
        FeedScreens.firstPage(recommend);
        VideoListViewModel model = new ViewModelProvider(recommend,
                ViewModelFactory.getInstance(RuntimeEnvironment.getApplication())).get(VideoListViewModel.class);
        AtomicInteger loadMoreStops = new AtomicInteger(), refreshStops = new AtomicInteger();
        // Each observer only counts emissions, so the assertions below compare how many stop
        // signals arrived.
        model.getStopLoadMore().observeForever(v -> loadMoreStops.incrementAndGet());
        model.getStopRefresh().observeForever(v -> refreshStops.incrementAndGet()); // the first load's, at once

        // With page 2 failing, the swipe to 7 asks for it, and the failure must emit stopLoadMore
        // once.
        DevApplication.server().fail(String.format(RECOMMEND_PAGE, 2));
        FeedScreens.swipeTo(recommend, 7);
        TestApp.await(() -> loadMoreStops.get() == 1);
        DevApplication.server().fail(null);
        // Swiping away and back to 7 after the failure is cleared asks for page 2 again; reaching
        // 14 items proves it loaded.
        FeedScreens.swipeTo(recommend, 6);
        FeedScreens.swipeTo(recommend, 7);
        TestApp.await(() -> FeedScreens.pager(recommend).getAdapter().getCount() == 14);

        FeedScreens.swipeTo(recommend, 0);
        // A refresh with page 1 failing must still stop the spinner; the count reaches 2 because
        // the first load's stop was counted at observe time.
        DevApplication.server().fail(String.format(RECOMMEND_PAGE, 1));
        refresh(recommend);
        TestApp.await(() -> refreshStops.get() == 2);
    }

    @Test
    public void pullingToRefreshReloadsTheFirstPageAndPlaysItsFirstVideo() throws Exception {
        VideoListFragment recommend = FeedScreens.feed(FeedScreens.start(), 0);
        FeedScreens.firstPage(recommend);
        long loads = firstPageLoads();
        // Releasing the shared player means the later playing check can only pass if the refresh
        // started playback again.
        VideoViewManager.instance().get("list").release();

        SwipeRefreshLayout refresh = recommend.getView().findViewById(R.id.view_pager_refresh);
        refresh(recommend);

        // Both one more page-1 request and the spinner stopping are needed, so a refresh that
        // loads but leaves the spinner on fails.
        TestApp.await(() -> firstPageLoads() == loads + 1 && !refresh.isRefreshing());
        assertPlaysIn(FeedScreens.page(recommend, 0));
    }

    @Test
    public void offlineTheFeedShowsTheNetErrorViewAndAsksNothingOnlineARefreshHidesIt() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original network info is kept so it can be restored for the online half of the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is how the offline state is made.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        long loads = firstPageLoads();

        VideoListFragment recommend = FeedScreens.feed(FeedScreens.start(), 0);
        shadowOf(Looper.getMainLooper()).idle();

        View netError = recommend.getView().findViewById(R.id.view_net_error);
        assertEquals(View.VISIBLE, netError.getVisibility());
        assertEquals(0, FeedScreens.pager(recommend).getAdapter().getCount());
        // An unchanged page-1 count shows the feed asked the server nothing while offline.
        assertEquals(loads, firstPageLoads());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        refresh(recommend);
        // 10 items is exactly one page, the result of the refresh's reload of page 1.
        TestApp.await(() -> FeedScreens.pager(recommend).getAdapter().getCount() == 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, netError.getVisibility());
    }

    /**
     * setRefreshing(true) alone only shows the spinner and does not notify the listener, so the
     * private mListener is read by reflection and called as a pull gesture would.
     */
    private static void refresh(VideoListFragment feed) throws Exception {
        SwipeRefreshLayout refresh = feed.getView().findViewById(R.id.view_pager_refresh);
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /**
     * The shared "list" VideoView must be attached to this page's container and be playing; only
     * then must the cover be hidden.
     */
    private static void assertPlaysIn(TikTokViewHolder page) {
        TestApp.await(() -> {
            VideoView player = VideoViewManager.instance().get("list");
            return player.getParent() == page.containerView && player.getCurrentPlayState() == VideoView.STATE_PLAYING;
        });
        assertEquals(View.GONE, page.coverView.getVisibility());
    }

    private static long firstPageLoads() {
        List<String> log = DevApplication.server().log();
        // Counts exact page-1 request lines in the whole server log, so a refresh shows up as an
        // increase by one.
        return Collections.frequency(log, String.format(RECOMMEND_PAGE, 1));
    }
}
