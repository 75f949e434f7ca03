package com.renvato.go.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.blankj.rxbus.RxBus;
import com.renvato.go.DevApplication;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.common.util.UserInfoManager;
import com.renvato.go.main.adapter.TikTokPagerAdapter;
import com.renvato.go.main.fragment.MainFragment;
import com.renvato.go.main.fragment.VideoListFragment;
import com.renvato.go.main.widget.VerticalViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The home screen as a user meets it: MainActivity started, its feeds read, their pages tapped. */
public final class FeedScreens {
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private static ActivityController<MainActivity> running;
    private static int mobiles;

    private FeedScreens() {
    }

    /** Starts MainActivity as after the splash, with the permissions it asks for already granted. */
    public static MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        return startAsked();
    }

    /** Starts MainActivity with nothing granted yet. */
    public static MainActivity startAsked() {
        running = Robolectric.buildActivity(MainActivity.class).setup();
        return running.get();
    }

    /** Closes the last started MainActivity, so its bus subscriptions leave with it. */
    public static void close() {
        if (running != null) {
            running.pause().stop().destroy();
            RxBus.getDefault().unregister(running.get());
            running = null;
        }
    }

    public static MainFragment home(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) {
                return (MainFragment) f;
            }
        }
        throw new AssertionError("no home fragment");
    }

    /** The feed of main_type 0 (recommend) or 1 (latest). */
    public static VideoListFragment feed(MainActivity activity, int type) {
        for (Fragment f : home(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof VideoListFragment && f.getArguments().getInt("main_type") == type) {
                return (VideoListFragment) f;
            }
        }
        throw new AssertionError("no feed " + type);
    }

    public static VerticalViewPager pager(VideoListFragment feed) {
        return feed.getView().findViewById(R.id.vvp);
    }

    /** The attached page showing item position, or null. */
    public static TikTokPagerAdapter.TikTokViewHolder page(VideoListFragment feed, int position) {
        VerticalViewPager pager = pager(feed);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TikTokPagerAdapter.TikTokViewHolder holder = (TikTokPagerAdapter.TikTokViewHolder) pager.getChildAt(i).getTag();
            if (holder.position == position) {
                return holder;
            }
        }
        return null;
    }

    /** Waits for the feed's first answer and returns its first page. */
    public static TikTokPagerAdapter.TikTokViewHolder firstPage(VideoListFragment feed) {
        TestApp.await(() -> pager(feed).getAdapter().getCount() > 0 && page(feed, 0) != null);
        return page(feed, 0);
    }

    /** The user pages the feed to position (as a settled swipe). */
    public static void swipeTo(VideoListFragment feed, int position) {
        pager(feed).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the app's toasts (ToastHelper's layout) shown so far. */
    public static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) {
                texts.add(((TextView) toast.getView().findViewById(R.id.txt_set_content)).getText().toString());
            }
        }
        return texts;
    }

    public static boolean serverLogged(String line) {
        return DevApplication.server().log().contains(line);
    }

    /** Logs a new user in by SMS code (each call a new mobile) and keeps it as the app does. */
    public static User login() {
        String mobile = String.format("13%09d", (System.nanoTime() / 1000 + ++mobiles) % 1_000_000_000L);
        User user = TestApp.login(mobile);
        UserInfoManager.saveUser(user);
        return user;
    }
}
