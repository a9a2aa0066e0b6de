package com.banking.bankinglibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.banking.bankinglibrary.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as the manifest says: its Application first, then the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationStartsAndLauncherIsTheSplashScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BankingApplication);
        // The Application's onCreate has initialised the app-wide state.
        assertSame(app, Utils.getAppContext());

        Intent launcher = AppStart.launcherIntent(app);
        assertNotNull(launcher);
        assertEquals("com.banking.bankinglibrary.activities.SplashActivity",
                launcher.getComponent().getClassName());
    }
}
