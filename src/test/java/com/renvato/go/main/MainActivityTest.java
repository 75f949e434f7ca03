/*
 * Drives MainActivity under Robolectric through its start, its bottom tabs and the version check
 * that follows the start. Each test begins from TestApp.reset() and ends with FeedScreens.close().
 * Tab tests click a tab and idle the main looper, then check which fragment the content frame
 * shows and how every tab's title colour and indicator look. The upgrade tests reach the check in
 * two ways: through the permission screen the activity launches, answered with a denial, and
 * through a stored "web_get_app_upgrade_info" flag with the installed version code raised to 2,
 * where only a toast appears.
 */
package com.renvato.go.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.chunsheng.permission.PermissionRequestActivity;
import com.jalrinix.zuqiudoge.topic.fragment.TopicMainFragment;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.common.util.UserInfoManager;
import com.renvato.go.main.fragment.MainFragment;

import com.renvato.go.me.fragment.MainMeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        TestApp.reset();
    }

    @After
    public void tearDown() {
        FeedScreens.close();
    }

    @Test
    public void startsOnHomeRefreshesTheUserAndSwitchesTabs() {
        // The saved user gets a stale nickname, so the await below can pass only after the
        // activity has fetched the user again and put the real nickname back into UserSession.
        User user = FeedScreens.login();
        String nickName = user.nickName;
        user.nickName = "stale";
        UserInfoManager.saveUser(user);

        MainActivity main = FeedScreens.start();
        MainFragment home = FeedScreens.home(main);
        assertTrue(home.isVisible());
        assertSelected(main, R.id.main_title, R.id.main_indicator);
        TestApp.await(() -> nickName.equals(UserSession.getInstance().getUser().nickName));

        // A tab click posts its fragment transaction to the main looper, so the looper is idled
        // before anything is asserted; without that the old tab would still be shown.
        main.findViewById(R.id.topic_linear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(main, R.id.topic_title, R.id.topic_indicator);
        assertTrue(home.isHidden());
        // The frame's current fragment is now the topic one, while the home fragment stays added
        // but hidden; that is why the same home instance can be asserted visible again at the end.
        Fragment topic = main.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        assertTrue(topic instanceof TopicMainFragment && topic.isVisible());

        main.findViewById(R.id.me_linear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(main, R.id.me_title, R.id.me_indicator);
        Fragment me = main.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        assertTrue(me instanceof MainMeFragment && me.isVisible());
        assertTrue(topic.isHidden());

        // Returning to the first tab shows the kept home instance again and hides the me fragment,
        // with no new fragment created.
        main.findViewById(R.id.main_linear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(main, R.id.main_title, R.id.main_indicator);
        assertTrue(home.isVisible());
        assertTrue(me.isHidden());
    }

    @Test
    public void afterThePermissionAnswerANewerVersionOpensTheUpgradePrompt() {
        // The permission screen is not started by Robolectric itself: its intent is taken from the
        // recorded starts and the activity is built from it here.
        FeedScreens.startAsked();
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), ask.getComponent().getClassName());
        PermissionRequestActivity dialog = Robolectric.buildActivity(PermissionRequestActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dialog).getLastRequestedPermission();
        // the user denies: the check is made all the same
        dialog.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1, -1});

        // The prompt appears only after the permission result has been handled and the server has
        // answered, so the test waits for any AlertDialog instead of asserting at once.
        TestApp.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The title carries the version number returned by the test server.
        assertEquals("发现新版本 1.1.0", shadowOf(prompt).getTitle().toString());
    }

    @Test
    public void anUpgradeRecordNotNewerGivesNoPromptOnlyTheToastAPageAskedFor() {
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Both the int versionCode and the long version code are set to 2, so the app reads 2
        // whichever accessor it uses.
        installed.versionCode = 2;
        installed.setLongVersionCode(2);
        SPUtils.getInstance().put("web_get_app_upgrade_info", true);

        FeedScreens.start();
        // Advancing the main looper by 600 ms lets delayed start-up work run before the test waits
        // for the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestApp.await(() -> FeedScreens.toasts().contains("已经是最新的版本！"));

        // The answered check clears the flag it was started by, and no upgrade dialog was built.
        assertFalse(SPUtils.getInstance().getBoolean("web_get_app_upgrade_info"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Checks all three tabs, not only the chosen one: the tab whose title id matches gets
     * common_text_normal and a VISIBLE indicator, and each of the others gets common_text_middle
     * and INVISIBLE rather than GONE. For example, passing topic_title expects the home and me
     * titles in the middle colour with their indicators invisible. Tabs are matched by title id
     * alone; the indicator argument is not read.
     */
    private static void assertSelected(MainActivity main, int title, int indicator) {
        int[][] tabs = {{R.id.main_title, R.id.main_indicator}, {R.id.topic_title, R.id.topic_indicator},
                {R.id.me_title, R.id.me_indicator}};
        for (int[] tab : tabs) {
            boolean selected = tab[0] == title;
            int colour = ContextCompat.getColor(main, selected ? R.color.common_text_normal : R.color.common_text_middle);
            assertEquals(colour, ((TextView) main.findViewById(tab[0])).getCurrentTextColor());
            assertEquals(selected ? View.VISIBLE : View.INVISIBLE, main.findViewById(tab[1]).getVisibility());
        }
    }
}
