/*
 * Starts a MockWebServer per test and points the gateway base URL at it, so the registration's
 * backend calls get the responses each test queues, in order. registrationFromTheMenu walks from a
 * menu item through the trade screen to the registration screen, and awaitMain polls the main
 * looper while real time passes for each server round trip. Process-wide state, the saved trade
 * settings and the navigation list, is cleared around each test so earlier tests do not decide
 * which screen opens.
 */
package com.banking.nydig.flow.registration

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.crypto.state.TradeSessionState
import com.banking.bankinglibrary.activities.SettingsActivity
import com.banking.bankinglibrary.model.JSON.navigation.item.Item
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.core.ui.dialogs.RoundedCornerDialog
import com.banking.nydig.R
import com.banking.nydig.flow.registration.controller.CryptoRegistrationController
import com.banking.nydig.flow.trade.controller.CryptoTradeController
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The crypto menu item (NYDIG) opens the trade screen, which without the session's crypto data
 * opens the registration, which loads the user's crypto session from the backend (a local server
 * here): a user registered already goes straight on, an ineligible one is told why, one not
 * created stays on the form and may register again (an eligible user's sign-up and buy from the
 * launcher: PayFromLauncherTest).
 */
@RunWith(RobolectricTestRunner::class)
class CryptoRegistrationControllerTest {
    /**
     * One server per test instance; JUnit makes a new instance for each test.
     */
    private val server = MockWebServer()

    /**
     * A JSON fragment without outer braces, spliced into response bodies below: registration
     * texts, trade texts and one checking account, acc-7.
     */
    private val session = "\"registrationWidgetConfigs\":{\"title\":\"Get bitcoin\",\"summary\":\"Trade bitcoin from checking\",\"buttonText\":\"Sign up\"}," +
        "\"tradeWidgetConfigs\":{\"buyBitcoinPanelHeadingText\":\"Buy bitcoin\"}," +
        "\"userTradeConfigs\":{\"checkingAccounts\":[{\"accountId\":\"acc-7\",\"accountName\":\"Checking\",\"accountNumber\":\"1234\",\"availableBalance\":500.0}]}"

    @Before
    fun setUp() {
        server.start()
        // Requests built from this base URL now go to the local server; server.url("/") gives its
        // root with a trailing slash.
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString())
        // Other tests leave trade settings in the process-wide session; this one starts without them.
        TradeSessionState::class.java.getDeclaredField("userTradeConfigsModel").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        // Clears the navigation set by registrationFromTheMenu so later tests start without it.
        NavigationManager.reset()
        server.shutdown()
    }

    /**
     * Every queued response carries this header with the value true.
     */
    private fun valid(body: String) = MockResponse().setBody(body).addHeader("is_Valid_Response", "true")

    /**
     * Up to 100 rounds: each advances the main looper by 100 ms, checks done, then sleeps 50 ms of
     * real time so the server round trip can progress, about 5 s of sleep at most. If done never
     * holds it returns quietly and the caller's assertions fail.
     */
    private fun awaitMain(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Opens the NYDIG menu item and the registration that its trade screen hands on to. */
    private fun registrationFromTheMenu(): CryptoRegistrationController {
        // SettingsActivity only serves as the host that navigates to the menu item.
        val menu = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val item = Item("menu-9", "NYDIG", null, Item.Type.STANDARD)
        // Registers the item as the only navigation entry before it is opened.
        NavigationManager.setNavigation(listOf(item), emptyList())
        menu.navigateToFeature(item)
        // With no trade settings in the session, the trade screen finishes at once and starts the
        // registration instead.
        val trade = Robolectric.buildActivity(CryptoTradeController::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        assertTrue(trade.isFinishing)
        val next = shadowOf(trade).nextStartedActivity
        assertEquals(CryptoRegistrationController::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(CryptoRegistrationController::class.java, next).setup().get()
    }

    @Test
    fun registeredUserGoesStraightOnAndAnIneligibleUserIsToldWhy() {
        // First response: eligible, with a cryptoUser already present, plus the session data.
        server.enqueue(valid("{\"eligible\":true,\"cryptoUser\":{\"id\":\"u-1\",\"accounts\":[]},$session}"))
        val registered = registrationFromTheMenu()
        var opened: Intent? = null
        // opened is captured by the lambda and set on each poll; polling ends at the first started
        // Intent.
        awaitMain { opened = shadowOf(registered).nextStartedActivity; opened != null }
        assertEquals(CryptoTradeController::class.java.name, opened!!.component!!.className)
        assertTrue(registered.isFinishing)

        // Second response: not eligible, with the text the dialog shows.
        server.enqueue(valid("{\"eligible\":false,\"registrationWidgetConfigs\":{\"disallowedStateText\":\"Not offered in your state\"}}"))
        // Cleared again: the first run filled the trade settings, which would let the trade screen
        // go straight on instead of opening the registration.
        TradeSessionState::class.java.getDeclaredField("userTradeConfigsModel").apply { isAccessible = true }.set(null, null)
        val ineligible = registrationFromTheMenu()
        var dialog: RoundedCornerDialog? = null
        awaitMain {
            // The dialog is looked up by fragment tag and counts only once its AlertDialog is
            // showing.
            dialog = ineligible.supportFragmentManager.findFragmentByTag("RoundedCornerDialog") as RoundedCornerDialog?
            dialog?.dialog?.isShowing == true
        }
        assertEquals("Not offered in your state", dialog!!.message)
        (dialog!!.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling lets the dismissal run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ineligible.isFinishing)
    }

    @Test
    fun userNotCreatedStaysOnTheFormAndRegisteringAgainSendsItAgain() {
        // Three responses, served in order: the session without a cryptoUser, so the form shows; a
        // first sign-up reply without a cryptoUser; then a second with cryptoUser u-2.
        server.enqueue(valid("{\"eligible\":true,$session}"))
        server.enqueue(valid("{\"title\":\"Not now\",\"subtext\":\"Try again later\",\"buttonText\":\"OK\"}"))
        server.enqueue(valid("{\"cryptoUser\":{\"id\":\"u-2\"},\"title\":\"All set\",\"subtext\":\"Done\",\"buttonText\":\"Start\"}"))
        val registration = registrationFromTheMenu()
        val widget = registration.findViewById<View>(R.id.registration_widget)
        awaitMain { widget.visibility == View.VISIBLE }
        registration.findViewById<Button>(R.id.crypto_registration_button).performClick()
        var dialog: RoundedCornerDialog? = null
        awaitMain {
            dialog = registration.supportFragmentManager.findFragmentByTag("RoundedCornerDialog") as RoundedCornerDialog?
            dialog?.dialog?.isShowing == true
        }
        // The second reply's subtext becomes the dialog's message.
        assertEquals("Try again later", dialog!!.message)
        (dialog!!.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After OK the form is visible again and the screen stays open.
        awaitMain { widget.visibility == View.VISIBLE }
        assertTrue(!registration.isFinishing)

        registration.findViewById<Button>(R.id.crypto_registration_button).performClick()
        // The second tap sends the third request; this waits until the server has received all
        // three.
        awaitMain { server.requestCount == 3 }
        // The first request, the session load, is taken and ignored.
        server.takeRequest(1, TimeUnit.SECONDS)
        // Both sign-up taps post to the same users path.
        assertEquals("/v1/epoxy/crypto/users", server.takeRequest(1, TimeUnit.SECONDS)!!.path)
        assertEquals("/v1/epoxy/crypto/users", server.takeRequest(1, TimeUnit.SECONDS)!!.path)
    }
}
