/*
 * Exercises SearchActivity against the server from DevApplication.server(), whose request log is
 * used to count "GET /video/search" calls. open() starts the screen through its ARouter path and
 * builds the activity from the intent that routing recorded. search() types a key and fires the
 * keyboard's search action, returning the result list. The tests cover the history kept in the
 * "search_history" preference as a comma-separated list, newest first and at most five keys, as
 * well as the hot tags and vote, empty input, paging, pull-to-refresh and deleting a key.
 */
package com.renvato.go.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.renvato.go.DevApplication;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.common.BaseApplication;
import com.renvato.go.common.view.FlowLayout;
import com.renvato.go.main.databinding.SearchBindingImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Before
    public void setUp() {
        TestApp.reset();
    }

    public static SearchActivity open() {
        // Navigation under Robolectric only records the start, so the intent is taken from the
        // application's shadow and the activity is built from it.
        ARouter.getInstance().build("/main/main/SearchActivity").navigation();
        Intent intent = shadowOf(BaseApplication.getInstance()).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /**
     * Setting the text alone sends nothing: the request starts from onEditorAction with
     * IME_ACTION_SEARCH, as from the keyboard's search key. The returned list fills
     * asynchronously, so callers wait on its item count.
     */
    public static RecyclerView search(SearchActivity activity, String text) {
        EditText edit = activity.findViewById(R.id.et_search);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity.findViewById(R.id.rv_search);
    }

    /**
     * Counts every matching line in the server's whole log, so tests compare the count with one
     * taken before they act rather than with zero.
     */
    private static long searchRequests() {
        return DevApplication.server().log().stream().filter(l -> l.startsWith("GET /video/search")).count();
    }

    @Test
    public void searchListsTheMatchingVideosAndKeepsTheNewestFiveKeys() {
        // Five stored keys are the limit, so one more search shows the cap: "goal" goes in front
        // and "e", the oldest, is dropped, giving "goal,a,b,c,d".
        SPUtils.getInstance().put("search_history", "a,b,c,d,e");
        SearchActivity activity = open();
        assertTrue(DataBindingUtil.findBinding(activity.findViewById(R.id.et_search)) instanceof SearchBindingImpl);
        RecyclerView history = activity.findViewById(R.id.rv_search_history);
        assertEquals(5, history.getAdapter().getItemCount());

        FlowLayout tags = activity.findViewById(R.id.fl_hot_label);
        TextView vote = activity.findViewById(R.id.tv_hot_vote);
        // Hot tags and the vote come from the server, so the test waits until all five tags are
        // added and the vote text is filled.
        TestApp.await(() -> tags.getChildCount() == 5 && vote.getText().length() > 0);
        assertEquals("#进球集锦", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("你支持哪支球队夺得本赛季冠军？", vote.getText().toString());
        // Tapping a tag opens the topic tag screen with that tag's id, "t1", in the "ids" extra.
        tags.getChildAt(0).performClick();
        Intent tag = shadowOf(BaseApplication.getInstance()).getNextStartedActivity();
        assertEquals("com.jalrinix.zuqiudoge.topic.TopicVideoTagActivity", tag.getComponent().getClassName());
        assertEquals("t1", tag.getStringExtra("ids"));

        RecyclerView results = search(activity, "goal");
        TestApp.await(() -> results.getAdapter().getItemCount() == 5);
        // Once results are in, the top section with the history and the hot tags is hidden with
        // GONE and the refresh layout is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_top).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.swipeRefreshLayout).getVisibility());
        assertEquals("goal,a,b,c,d", SPUtils.getInstance().getString("search_history"));
    }

    @Test
    public void emptyTextToastsAndSendsNothing() {
        SearchActivity activity = open();
        long before = searchRequests();

        search(activity, "");

        // The toast uses a custom layout, so its text is read from txt_set_content in the toast's
        // view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txt_set_content);
        assertEquals("搜索内容不能为空", toast.getText().toString());
        // The unchanged request count shows that empty input is rejected before any request, and
        // the top section stays visible.
        assertEquals(before, searchRequests());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_top).getVisibility());
    }

    @Test
    public void aShortPageEndsLoadMoreAndPullToRefreshReloadsPageOne() throws Exception {
        SearchActivity activity = open();
        long before = searchRequests();
        RecyclerView results = search(activity, "goal");
        TestApp.await(() -> results.getAdapter().getItemCount() == 5);
        // The last of the five results is scrolled into view and bound; the count staying at one
        // more than before shows that reaching the end of this page sends no further request.
        results.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(results.findViewHolderForAdapterPosition(4) != null);
        assertEquals(before + 1, searchRequests());

        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter, so
        // reflection reaches it. Calling onRefresh directly has the same effect as a pull, and
        // setRefreshing(true) first puts the layout in the state a pull leaves, which the await
        // below must see cleared.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        TestApp.await(() -> !refresh.isRefreshing());
        assertEquals(before + 2, searchRequests());
        String last = DevApplication.server().log().stream()
                .filter(l -> l.startsWith("GET /video/search")).reduce((a, b) -> b).get();
        // The refresh asks for page 1 again, and the list still holds five items, not ten, so the
        // new page replaced the old one.
        assertTrue(last, last.contains("currentPage=1"));
        assertEquals(5, results.getAdapter().getItemCount());
    }

    @Test
    public void deletingTheLastKeyHidesTheDividerAndATapSearchesAgain() {
        // With a single stored key there is one history row, and the divider is shown while the
        // history is not empty.
        SPUtils.getInstance().put("search_history", "goal");
        SearchActivity activity = open();
        RecyclerView history = activity.findViewById(R.id.rv_search_history);
        // Rows appear only after the RecyclerView lays out, so the test waits for the child rather
        // than reading the adapter alone.
        TestApp.await(() -> history.getChildCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_divider).getVisibility());

        // Tapping a history row puts its key in the search box and starts the search, shown by the
        // results arriving.
        history.getChildAt(0).performClick();
        assertEquals("goal", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
        RecyclerView results = activity.findViewById(R.id.rv_search);
        TestApp.await(() -> results.getAdapter().getItemCount() == 5);

        // Deleting the only key empties the list, hides the divider with GONE and stores an empty
        // history string.
        history.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.view_divider).getVisibility());
        assertEquals("", SPUtils.getInstance().getString("search_history"));
    }
}
