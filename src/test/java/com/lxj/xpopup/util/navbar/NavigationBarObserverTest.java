/*
 * Tests when the NavigationBarObserver singleton reports navigation bar changes, with a listener
 * that records each reported boolean. tearDown unregisters that listener and resets the overridden
 * system properties. Without that, the singleton's listener and the property would carry into the
 * next test in the sandbox.
 */
package com.lxj.xpopup.util.navbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationBarObserverTest {
    private final List<Boolean> shown = new ArrayList<>();
    /**
     * Kept in a field so the same instance that was added can be unregistered.
     */
    private final OnNavigationBarChangeListener listener = shown::add;

    @After
    public void tearDown() {
        NavigationBarObserver.getInstance().unregister(listener);
        ShadowSystemProperties.reset();
    }

    /** On MIUI the observer watches Settings.Global force_fsg_nav_bar: 1 hides the bar. */
    @Test
    public void tellsTheListenerWhenTheMiuiSettingChanges() {
        // The ROM is chosen by this system property, which is set before register is called.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V125");
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        NavigationBarObserver.getInstance().register(app);
        NavigationBarObserver.getInstance().addListener(listener);

        Settings.Global.putInt(resolver, "force_fsg_nav_bar", 1);
        // Change notifications reach the observer through the main looper, so idling after each
        // write delivers the two changes as separate callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        Settings.Global.putInt(resolver, "force_fsg_nav_bar", 0);
        shadowOf(Looper.getMainLooper()).idle();

        // Writing 1 reports false (bar hidden) and then writing 0 reports true, in the order
        // written.
        assertEquals(List.of(false, true), shown);
    }

    /** On a ROM with neither setting nothing is observed. */
    @Test
    public void observesNothingElsewhere() {
        Application app = RuntimeEnvironment.getApplication();
        NavigationBarObserver.getInstance().register(app);
        NavigationBarObserver.getInstance().addListener(listener);

        Settings.Global.putInt(app.getContentResolver(), "force_fsg_nav_bar", 1);
        shadowOf(Looper.getMainLooper()).idle();

        // Without the property, the same write reaches no listener.
        assertEquals(List.of(), shown);
    }
}
