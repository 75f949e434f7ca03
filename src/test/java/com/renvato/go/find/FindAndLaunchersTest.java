/*
 * Checks that the find module's ARouter provider hands out a MainFindFragment that resumes in a
 * host activity, and that the topic, find and me launcher activities start with their content in
 * place. Each test starts from TestApp.reset.
 */
package com.renvato.go.find;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalrinix.zuqiudoge.topic.fragment.TopicMainFragment;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.common.provider.IFindProvider;
import com.renvato.go.find.fragment.MainFindFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindAndLaunchersTest {
    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void theFindProviderGivesTheFindTab() {
        // Navigating to a provider path returns the provider instance, which is cast to
        // IFindProvider.
        Fragment fragment = ((IFindProvider) ARouter.getInstance().build("/find/main").navigation()).getMainFindFragment();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment is already resumed and has a
        // view when it is checked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertTrue(fragment instanceof MainFindFragment);
        assertTrue(fragment.isResumed());
        assertNotNull(fragment.getView());
    }

    @Test
    public void theTopicLauncherShowsTheTopicTab() {
        Activity launcher = Robolectric.buildActivity(com.jalrinix.zuqiudoge.topic.MainActivity.class).setup().get();
        // The launcher places its tab in frame_content.
        Fragment tab = ((AppCompatActivity) launcher).getSupportFragmentManager().findFragmentById(R.id.frame_content);
        assertTrue(tab instanceof TopicMainFragment);

        RecyclerView albums = tab.requireView().findViewById(R.id.recyclerView);
        // The adapter fills only after the data arrives, so the test waits for a count of 1 + 3 =
        // 4.
        TestApp.await(() -> albums.getAdapter().getItemCount() == 1 + 3);
    }

    @Test
    public void theFindAndMeLaunchersShowTheirLayout() {
        // Both launchers use the frame_content layout id, so one loop checks them both.
        for (Class<? extends Activity> launcher : List.of(com.renvato.go.find.MainActivity.class,
                com.renvato.go.me.MainActivity.class)) {
            Activity screen = Robolectric.buildActivity(launcher).setup().get();
            assertNotNull(screen.findViewById(R.id.frame_content));
        }
    }
}
