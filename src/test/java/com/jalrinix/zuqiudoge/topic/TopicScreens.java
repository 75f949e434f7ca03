package com.jalrinix.zuqiudoge.topic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renvato.go.DevApplication;
import com.renvato.go.TestApp;

import org.robolectric.RuntimeEnvironment;

/** What the topic screens' tests share. */
final class TopicScreens {
    private TopicScreens() {
    }

    /**
     * The screens of other issues these screens open (web page, search, single video list) may not
     * be routed yet: their paths lead to a bare Activity here, so the navigation's intent is seen.
     */
    static void routeOtherScreens() {
        ARouter.getInstance().addRouteGroup(atlas -> {
            for (String path : new String[]{"/main/main/WebViewActivity", "/main/main/SearchActivity",
                    "/main/main/SingleVideoListActivity"}) {
                atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, "main", null, -1, Integer.MIN_VALUE));
            }
        });
    }

    /** The intent the last navigation started, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The list row at this adapter position (the header is position 0), scrolled to. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestApp.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What a pull gesture does once it is released. */
    static void pull(SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** How many requests the server has had whose line starts with this ("GET /tag/hot?..."). */
    static long requests(String start) {
        return DevApplication.server().log().stream().filter(l -> l.startsWith(start)).count();
    }

    static boolean shown(View root, int id) {
        View v = root.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}
