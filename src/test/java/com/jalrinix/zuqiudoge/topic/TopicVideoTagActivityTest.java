/*
 * Tests the tag screen, which each test opens through IntentNavigator.openVideoTag and builds from
 * the intent that call started. Its header views live inside the list, so waits poll them through
 * text, which tolerates their absence. The controller is kept from open so that a later intent can
 * be delivered to the same activity instance. The tests cover the header and videos, a row click,
 * the share sheet, and switching tags by a new intent.
 */
package com.jalrinix.zuqiudoge.topic;

import static com.jalrinix.zuqiudoge.topic.TopicScreens.nextStarted;
import static com.jalrinix.zuqiudoge.topic.TopicScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalrinix.zuqiudoge.topic.factory.TopicViewModelFactory;
import com.jalrinix.zuqiudoge.topic.mvvm.viewmodel.TopicVideoTagViewModel;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.entity.common.Tags;
import com.renvato.go.api.entity.main.SingleVideoTransBean;
import com.renvato.go.common.intent.IntentNavigator;
import com.renvato.go.common.videoadapter.VideoAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TopicVideoTagActivityTest {
    private ActivityController<TopicVideoTagActivity> controller;
    private TopicVideoTagActivity screen;

    @Before
    public void setUp() {
        TestApp.reset();
        TopicScreens.routeOtherScreens();
    }

    /**
     * Builds a tag with only its id and name set.
     */
    private static Tags tag(String id, String name) {
        Tags tag = new Tags();
        tag.id = id;
        tag.name = name;
        return tag;
    }

    private VideoAdapter adapter() {
        return (VideoAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
    }

    /** The text of a header view; "" until the header is in the list. */
    private String text(int id) {
        // Header views are found only once the list has bound its header, so null yields "" and
        // await conditions can be polled safely.
        TextView view = screen.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    private void open(String id, String name) {
        IntentNavigator.INSTANCE.openVideoTag(tag(id, name));
        // The controller is kept so aNewIntentForAnotherTagShowsThatTag can call newIntent on the
        // running activity.
        controller = Robolectric.buildActivity(TopicVideoTagActivity.class, nextStarted()).setup();
        screen = controller.get();
    }

    @Test
    public void showsTheTagsVideosAndHeaderAndSharesTheTag() {
        open("t1", "进球集锦");
        // With the same owner, ViewModelProvider returns the screen's existing view model, so its
        // share info can be watched.
        TopicVideoTagViewModel viewModel = new ViewModelProvider(screen,
                TopicViewModelFactory.getInstance(screen.getApplication())).get(TopicVideoTagViewModel.class);
        // Three conditions are awaited: four videos, the title with its '#', and loaded share
        // info. The share button is clicked only after all three hold.
        TestApp.await(() -> adapter().getData().size() == 4 && text(R.id.item_tag_title).equals("#进球集锦")
                && viewModel.getShareInfo() != null);
        int plays = adapter().getData().stream().mapToInt(v -> v.videoDTO.playCount).sum();
        assertEquals("4个视频", text(R.id.item_tag_video_count));
        assertEquals(plays + "次播放", text(R.id.item_tag_heat));
        // a short page: no load-more footer
        assertEquals(0, adapter().getLoadMoreViewCount());

        row(screen.findViewById(R.id.recyclerView), 1).performClick();
        SingleVideoTransBean bean = new Gson().fromJson(nextStarted().getStringExtra("video_data"), SingleVideoTransBean.class);
        assertEquals(5, bean.type);

        screen.findViewById(R.id.toolbar_share).performClick();
        // A condition that always holds just idles the main looper once, so the sheet's fragment
        // transaction commits and the sheet can be found by tag.
        TestApp.await(() -> true);
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("VideoShareFragment");
        assertTrue(sheet.getDialog().isShowing());
        // with the tag's share info the WeChat button shares (the stand-in answers) and closes the sheet
        sheet.getDialog().findViewById(R.id.wx_share).performClick();
        TestApp.await(() -> true);
        // The main looper is idled again first, so the dismissal has run by the time isAdded is
        // checked.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aNewIntentForAnotherTagShowsThatTag() {
        open("t1", "进球集锦");
        TestApp.await(() -> adapter().getData().size() == 4 && text(R.id.item_tag_title).equals("#进球集锦"));

        IntentNavigator.INSTANCE.openVideoTag(tag("t6", "世界杯"));
        // newIntent delivers the second intent to the existing activity; no second screen is
        // built.
        controller.newIntent(nextStarted());

        // The screen switches once the title reads "#世界杯" and the list holds the single video of
        // t6.
        TestApp.await(() -> text(R.id.item_tag_title).equals("#世界杯") && adapter().getData().size() == 1);
        assertEquals("1个视频", text(R.id.item_tag_video_count));
        assertEquals("v06", adapter().getData().get(0).videoDTO.id);
    }
}
