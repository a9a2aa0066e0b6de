package com.banking.nydig.flow

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.crypto.state.TradeSessionState
import com.banking.bankinglibrary.activities.SettingsActivity
import com.banking.bankinglibrary.model.JSON.navigation.item.Item
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.core.ui.dialogs.RoundedCornerDialog
import com.banking.bankinglibrary.components.BrandedButton
import com.banking.nydig.R
import com.banking.nydig.flow.buy.controller.CryptoBuyController
import com.banking.nydig.flow.registration.controller.CryptoRegistrationController
import com.banking.nydig.flow.trade.controller.CryptoTradeController
import com.banking.nydig.flow.tradeconfirm.controller.CryptoTradeConfirmController
import com.banking.nydig.flow.transactiondetail.controller.CryptoTransactionDetailController
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionManager
import stubs.bankserver.BankServer
import java.util.concurrent.TimeUnit

/**
 * Crypto against the bank's server stand-in: the NYDIG menu item opens the registration, the
 * eligible user signs up, buys bitcoin for $50 from checking, confirms the quote and the server
 * holds the trade: the checking balance falls by the total and the holding grows by the quantity.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoTradeRunTest {
    private lateinit var server: BankServer

    @Before
    fun setUp() {
        server = BankServer.start(0)
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url())
        SessionManager.getDataStore().headerMap["Authorization"] = server.state.issueToken("jdoe")
        TradeSessionState::class.java.getDeclaredField("userTradeConfigsModel").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        NavigationManager.reset()
        SessionManager.getDataStore().headerMap.clear()
        server.stop()
    }

    private fun awaitMain(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(50)
        }
    }

    private fun checking(): JsonObject = server.state.list("accounts").map { it.asJsonObject }
        .first { it["owner"].asString == "jdoe" && it["type"].asString == "CHECKING" }

    @Test
    fun signUpBuyAndConfirmChangeTheHoldingAndTheChecking() {
        val before = checking()["available"].asDouble
        val menu = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val item = Item("menu-9", "NYDIG", null, Item.Type.STANDARD)
        NavigationManager.setNavigation(listOf(item), emptyList())
        menu.navigateToFeature(item)
        val trade = Robolectric.buildActivity(CryptoTradeController::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val registration = Robolectric.buildActivity(CryptoRegistrationController::class.java, shadowOf(trade).nextStartedActivity).setup().get()
        val register = registration.findViewById<View>(R.id.crypto_registration_button)
        awaitMain { register.isShown }
        register.performClick()
        var created: RoundedCornerDialog? = null
        awaitMain {
            created = registration.supportFragmentManager.findFragmentByTag("RoundedCornerDialog") as RoundedCornerDialog?
            created?.dialog?.isShowing == true
        }
        (created!!.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dashboard = Robolectric.buildActivity(CryptoTradeController::class.java, shadowOf(registration).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0.00000000 BTC", dashboard.findViewById<TextView>(R.id.crypto_balance_quantity).text.toString())
        dashboard.findViewById<View>(R.id.crypto_dashboard_buy_button).performClick()
        val buy = Robolectric.buildActivity(CryptoBuyController::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        buy.findViewById<EditText>(R.id.buy_amount_input).setText("50")
        shadowOf(Looper.getMainLooper()).idle()
        buy.findViewById<BrandedButton>(R.id.buy_continue_button).performClick()
        val confirm = Robolectric.buildActivity(CryptoTradeConfirmController::class.java, shadowOf(buy).nextStartedActivity).setup().get()
        val quantity = confirm.findViewById<TextView>(R.id.quantity_text)
        awaitMain { quantity.text.isNotEmpty() }
        assertEquals("0.00100000 BTC", quantity.text.toString())

        confirm.findViewById<View>(R.id.confirm_button).performClick()
        var receipt: android.content.Intent? = null
        awaitMain { receipt = shadowOf(confirm).nextStartedActivity; receipt != null }
        assertEquals(CryptoTransactionDetailController::class.java.name, receipt!!.component!!.className)
        val user = server.state.section("crypto").getAsJsonObject("users").getAsJsonObject("jdoe")
        assertEquals(0.001, user.getAsJsonObject("holding")["quantity"].asDouble, 1e-9)
        // $50 of bitcoin and the 1% fee.
        assertEquals(before - 50.5, checking()["available"].asDouble, 0.001)
    }
}
