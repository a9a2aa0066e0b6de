package com.banking.bankinglibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.banking.bankinglibrary.utils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

/** The app starts as the manifest says: its Application first, then the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private AppStart start;

    @After
    public void stop() {
        if (start != null) {
            start.stop();
        }
    }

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

    /**
     * From the launcher the splash hands over to the login screen, which shows the user name and
     * password fields and the login button with the texts of the FI's login page configuration,
     * which the splash's pre-login config worker loaded from the bank's server stand-in.
     */
    @Test
    public void launcherReachesTheLoginScreen() throws Exception {
        start = new AppStart(new PrintStream(new ByteArrayOutputStream()));
        Activity last = start.run();

        assertEquals(2, start.screens.size());
        assertEquals("com.banking.bankinglibrary.activities.SplashActivity",
                start.screens.get(0).getClass().getName());
        assertEquals("com.banking.bankinglibrary.activities.LoginActivity", last.getClass().getName());
        List<String> texts = AppStart.visibleTexts(last);
        assertTrue(texts.toString(), texts.contains("EditTextMasking #Edt_UserId: (hint) User ID"));
        assertTrue(texts.toString(), texts.contains("AppCompatEditText #Edt_Password: (hint) Passcode"));
        assertTrue(texts.toString(), texts.contains("MaterialButton #Btn_Login: Sign on"));
    }
}
