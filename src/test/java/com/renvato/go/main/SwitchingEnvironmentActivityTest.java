/*
 * Checks the environment picker. The radio button matching the "app_domain_aaaaaaaaa" preference
 * starts checked, with release when it is unset, and checking another stores that environment's
 * key and logs the user out. It also confirms that in this build every domain in ApiDomains points
 * at the local test server.
 */
package com.renvato.go.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.blankj.utilcode.util.SPUtils;
import com.renvato.go.DevApplication;
import com.renvato.go.R;
import com.renvato.go.TestApp;
import com.renvato.go.api.config.ApiDomains;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.common.util.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwitchingEnvironmentActivityTest {
    @Before
    public void setUp() {
        TestApp.reset();
    }

    @Test
    public void choosingAnEnvironmentStoresItAndClearsTheUser() {
        // A user with an access token is saved first so that logging out can be seen, and
        // "app_dev" makes the dev button start checked.
        User user = new User();
        user.accessToken = "t";
        UserInfoManager.saveUser(user);
        SPUtils.getInstance().put("app_domain_aaaaaaaaa", "app_dev");

        SwitchingEnvironmentActivity activity =
                Robolectric.buildActivity(SwitchingEnvironmentActivity.class).setup().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_dev)).isChecked());

        ((RadioButton) activity.findViewById(R.id.rb_test)).setChecked(true);

        // Checking the test button alone stores "app_test", ends the session and empties the
        // stored "user_info".
        assertEquals("app_test", SPUtils.getInstance().getString("app_domain_aaaaaaaaa"));
        assertFalse(UserSession.getInstance().isLoggedIn());
        assertEquals("", SPUtils.getInstance().getString("user_info"));
    }

    @Test
    public void theDevEnvironmentServesThisMachinesServer() {
        // All four domains equal the URL of the server run by DevApplication, so requests in these
        // tests reach that server.
        String server = DevApplication.server().url();
        assertEquals(server, ApiDomains.API_DOMAIN_NAME);
        assertEquals(server, ApiDomains.LOG_DOMAIN_NAME);
        assertEquals(server, ApiDomains.FILE_UPLOAD_DOMAIN_NAME);
        assertEquals(server, ApiDomains.serverRoot);
    }

    @Test
    public void unsetEnvironmentShowsRelease() {
        SwitchingEnvironmentActivity activity =
                Robolectric.buildActivity(SwitchingEnvironmentActivity.class).setup().get();
        // With nothing stored, the release button is checked and no user is loaded.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_release)).isChecked());
        assertNull(UserSession.getInstance().getUser());
    }
}
