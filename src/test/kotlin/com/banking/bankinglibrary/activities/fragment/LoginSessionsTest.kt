package com.banking.bankinglibrary.activities.fragment

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.banking.bankinglibrary.AppStart
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.AccountDetailActivity
import com.banking.bankinglibrary.activities.PushNotificationLandingActivity
import com.banking.bankinglibrary.components.EditTextMasking
import com.banking.cardhub.LandaRoConfigurator
import com.beltera.mcs.MCSApplicationInstance
import com.beltera.mcs.sdk.CardAppDeviceConfiguration
import com.beltera.mcs.sdk.CardAppNotificationData
import com.beltera.mcs.model.MCSUserModel
import com.beltera.mcs.sdk.CardAppSDK
import com.obvora.internal.PulsateProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.SessionManager
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * With the institution's card app switch on, a login started from the launcher against the bank's
 * server stand-in goes on to the accounts, opens the card app's session and initialises the card
 * app (up to its own hidden strings); a card-app notification then launches the card app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoginSessionsTest {
    private val start = AppStart(PrintStream(ByteArrayOutputStream()))

    /** Where the card app's own code stopped (a hidden string). */
    private var hiddenStringStop: NumberFormatException? = null

    @Before
    fun startServer() {
        val app = RuntimeEnvironment.getApplication()
        // As on a device: the marketing SDK's provider starts with the process, and the device
        // has its Android id.
        PulsateProvider.getDI(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978")
        // The card app has seen no screen yet (its switch came after the process started).
        MCSApplicationInstance.init(null)
        // The institution has the card app switched on.
        start.startBankServer().state.section("institution")
            .getAsJsonObject("preLogin").getAsJsonObject("settings").addProperty("landaRoEnabled", true)
    }

    @After
    fun stop() {
        SessionManager.getInstance().clear(null)
        start.stop()
    }

    /** Runs the app until done; the card app's own code may stop it at a hidden string. */
    private fun awaitMain(done: () -> Boolean) {
        repeat(3) {
            try {
                if (AppStart.idleUntil(done)) return
            } catch (e: NumberFormatException) {
                hiddenStringStop = e
            }
        }
    }

    @Test
    fun loginStartsTheCardAppSession() {
        val login: Activity = start.run()!!
        (login.findViewById<View>(R.id.Edt_UserId) as EditTextMasking).setUnmaskedText("jdoe")
        login.findViewById<EditText>(R.id.Edt_Password)!!.setText("secret1")
        login.findViewById<Button>(R.id.Btn_Login)!!.performClick()

        // The home page opens; the card app's session answered, and the card app's own
        // initialisation stops at its device check's hidden string.
        var next: Intent? = null
        awaitMain {
            next = next ?: shadowOf(login).nextStartedActivity
            next != null && hiddenStringStop != null
        }
        assertEquals(AccountDetailActivity::class.java.name, next!!.component!!.className)
        assertEquals(CardAppDeviceConfiguration::class.java.name,
            hiddenStringStop!!.stackTrace.first { it.className.startsWith("com.beltera") }.className)
    }

    @Test
    fun aCardAppNotificationLaunchesTheCardAppUpToItsHiddenStrings() {
        // The card app has seen the app's screens (its switch was on when the process started),
        // so its initialisation passes its device check.
        MCSApplicationInstance.init(RuntimeEnvironment.getApplication())
        val home = AppStart.open<Activity>(start.signIn("jdoe", "secret1"), start.screens.last())
        awaitMain { LandaRoConfigurator.isSdkInitialized() }
        assertTrue(LandaRoConfigurator.isSdkInitialized())

        // On the home page, the notification opens a new card-app session and launches the card
        // app on it, whose user set-up stops at a hidden preference key.
        val notification = Intent(home, PushNotificationLandingActivity::class.java)
            .putExtra("cardAppNotificationData", CardAppNotificationData(1, "{}"))
        val stop = assertThrows(RuntimeException::class.java) {
            AppStart.open<Activity>(notification, home)
            AppStart.idleUntil { false }
        }
        assertTrue(stop.stackTrace.any { it.className == CardAppSDK::class.java.name && it.methodName == "launchForNotification" })
        assertEquals(MCSUserModel::class.java.name,
            stop.stackTrace.first { it.className.startsWith("com.beltera") }.className)
    }
}
