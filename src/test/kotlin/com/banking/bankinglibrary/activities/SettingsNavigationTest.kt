package com.banking.bankinglibrary.activities

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.wearplugin.activities.AndroidWearSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * From the launcher (jdoe, the bottom bar's More): the server's "My Profile" item opens the settings
 * screen, titled with the item's label; each of its screens opens over it in a device's order and is
 * still there when the user leaves the app on it and comes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsNavigationTest {
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))

    @After
    fun tearDown() = start.stop()

    @Test
    fun myProfileItemOpensSettingsWhoseScreensComeBackFromTheBackground() {
        val home = start.home("jdoe", "secret1")
        val settings = AppStart.openFromMore(home, "Settings") as SettingsActivity
        assertEquals("Settings", settings.getCurrentTitle())

        // Each entry, the screen it opens and a view of that screen's content.
        for ((entry, screen, shown) in listOf(
                Triple(R.id.settings_fingerprint, FingerPrintSettingsActivity::class.java, R.id.fingerprint_login_switch),
                Triple(R.id.settings_quick_balance, QuickBalanceSettingsActivity::class.java, R.id.qb_device_switch),
                Triple(R.id.settings_wear, AndroidWearSettingsActivity::class.java, R.id.fragment_feature))) {
            settings.findViewById<View>(entry).performClick()
            val intent = AppStart.nextScreen(settings)
            assertEquals(screen.name, intent.component!!.className)
            val opened = AppStart.open<Activity>(intent, settings)
            AppStart.background(opened, Duration.ofSeconds(5))
            assertEquals(Lifecycle.State.RESUMED, (opened as IFSActivityController).lifecycle.currentState)
            assertTrue(opened.findViewById<View>(shown).isShown)
            AppStart.back(opened, settings)
        }
    }

    /**
     * Push notifications without Play services (this JVM): the screen closes with 1001, Settings shows
     * Play services' message, and after OK it goes on.
     */
    @Test
    fun pushNotificationsCloseWith1001AndSettingsGoesOn() {
        val home = start.home("jdoe", "secret1")
        val settings = AppStart.openFromMore(home, "Settings") as SettingsActivity
        settings.findViewById<View>(R.id.settings_push_notifications).performClick()
        val request = AppStart.nextScreen(settings)
        val push = AppStart.open<PushNotificationActivity>(request, settings)
        assertTrue(push.isFinishing)
        assertEquals(1001, shadowOf(push).resultCode)
        AppStart.back(push, settings, request)
        AppStart.dialogsOn(settings).single().findViewById<View>(android.R.id.button1).performClick()
        settings.findViewById<View>(R.id.settings_quick_balance).performClick()
        assertEquals(QuickBalanceSettingsActivity::class.java.name, AppStart.nextScreen(settings).component!!.className)
    }
}
