/*
 * Exercises the trade confirmation end to end. The buy screen is set up over a seeded
 * TradeSessionState, its Continue intent is captured, and that intent is replayed to build the
 * confirmation activity. The confirmation fetches a quote from a MockWebServer whose URL is stored
 * in PreferenceStore under the gateway base-URL key. The quote arrives over a socket on another
 * thread, so awaitMain alternates idling the paused main looper with short sleeps until a view
 * condition holds. Each test enqueues exactly one quote before the confirmation is built, so the
 * screen's first request receives it.
 */
package com.banking.nydig.flow.tradeconfirm

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.crypto.state.TradeSessionState
import com.banking.bankinglibrary.components.BrandedButton
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.nydig.R
import com.banking.nydig.flow.buy.controller.CryptoBuyController
import com.banking.nydig.flow.trade.models.TradingWidgetModel
import com.banking.nydig.flow.tradeconfirm.controller.CryptoTradeConfirmController
import com.banking.nydig.network.models.response.CheckingAccountsModel
import com.banking.nydig.network.models.response.CryptoUserResponseModel
import com.banking.nydig.network.models.response.UserTradeConfigsModel
import com.banking.nydig.network.models.response.trading.CryptoUserAccountResponseModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.TimeUnit

/**
 * The buy step's Continue opens the trade confirmation, which asks the backend (a local server
 * here) for a quote of the requested trade: a quote above the checking account's balance shows
 * the balance error, and a quote that ran out stays run out when the screen is recreated (a quoted
 * buy confirmed from the launcher: PayFromLauncherTest).
 */
@RunWith(RobolectricTestRunner::class)
class CryptoTradeConfirmControllerTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // Must follow server.start(), because url() needs the bound port. It points the gateway's
        // base URL at the local server so the confirmation's request reaches it.
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString())
        TradeSessionState.tradeWidgetConfigsModel = TradingWidgetModel(
            buyBitcoinPanelHeadingText = "Buy bitcoin",
            amountExceedsBalanceErrorText = "Not enough money",
        )
        TradeSessionState.cryptoUser = CryptoUserResponseModel(accounts = listOf(CryptoUserAccountResponseModel(quantity = 0.5, balance = 20000.0)))
        // One checking account with a balance of 500. A quote total of 501 exceeds it by 1, and a
        // total of 50 fits.
        TradeSessionState.userTradeConfigsModel = UserTradeConfigsModel(
            checkingAccounts = listOf(CheckingAccountsModel("acc-1", "Checking", "1234", 500.0)),
        )
    }

    @After
    fun tearDown() {
        // Shuts the server down after each test so that the next test's start() binds a fresh one.
        server.shutdown()
    }

    /**
     * Adds the is_Valid_Response header set to true on every body the screen is meant to accept.
     */
    private fun valid(body: String) = MockResponse().setBody(body).addHeader("is_Valid_Response", "true")

    /**
     * A BUY quote with a 30-second timeToLive. Subtotal 50 and fee 1 stay fixed, so only the
     * receipt total differs between the tests.
     */
    private fun quote(total: Double) = valid(
        "{\"id\":\"q-1\",\"side\":\"BUY\",\"quantity\":0.001,\"price\":50000.0,\"timeToLive\":30," +
            "\"receipt\":{\"subtotal\":50.0,\"fee\":1.0,\"total\":$total}}",
    )

    /**
     * Polls at most 100 rounds. Each round advances the main looper clock by 100 ms, returns as
     * soon as done() holds, and otherwise sleeps 50 ms of real time so the OkHttp thread can
     * deliver. That is at most 10 s of looper time and about 5 s of sleeping. It returns silently
     * when the rounds run out, so callers assert the condition again afterwards.
     */
    private fun awaitMain(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Buys $50 on the buy step and opens the confirmation it hands the trade to. */
    private fun confirmationOfABuy(): CryptoTradeConfirmController = confirmationScreenOfABuy().get()

    /**
     * Returns the ActivityController rather than the activity, so that a test can recreate the
     * screen.
     */
    private fun confirmationScreenOfABuy(): ActivityController<CryptoTradeConfirmController> {
        val buy = Robolectric.buildActivity(CryptoBuyController::class.java, Intent().putExtra("ACCOUNT_ID", "acc-1")).setup().get()
        // Lets the buy screen's start-up work finish before the amount is typed.
        shadowOf(Looper.getMainLooper()).idle()
        buy.findViewById<EditText>(R.id.buy_amount_input).setText("50")
        shadowOf(Looper.getMainLooper()).idle()
        // Continue's launch is only recorded. The captured intent then builds a fresh confirmation
        // activity, so the trade reaches it exactly as the buy screen packed it.
        buy.findViewById<BrandedButton>(R.id.buy_continue_button).performClick()
        val next = shadowOf(buy).nextStartedActivity
        assertEquals(CryptoTradeConfirmController::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(CryptoTradeConfirmController::class.java, next).setup()
    }

    @Test
    fun quoteAboveTheAccountBalanceShowsTheBalanceError() {
        // A total of 501 against the 500 balance.
        server.enqueue(quote(501.0))
        val confirm = confirmationOfABuy()
        val error = confirm.findViewById<TextView>(R.id.balance_error_text)
        // awaitMain can give up without the error appearing. The assertion below reports that
        // case.
        awaitMain { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Not enough money", error.text.toString())
    }

    @Test
    fun aQuoteThatRanOutStaysRunOutWhenTheScreenIsRecreated() {
        // A total of 50 fits the 500 balance, so the quote is shown instead of the balance error.
        server.enqueue(quote(50.0))
        val screen = confirmationScreenOfABuy()
        // Filled-in quantity text marks the quote as displayed, and the 30-second lifetime runs
        // from that point.
        awaitMain { screen.get().findViewById<TextView>(R.id.quantity_text).text.isNotEmpty() }
        // The quote holds 30 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS)
        // 31 s of looper time is past the 30 s timeToLive, so refresh is expected in place of
        // confirming.
        assertEquals(View.VISIBLE, screen.get().findViewById<View>(R.id.refresh_button).visibility)

        // recreate() destroys and rebuilds the activity as on a configuration change. No second
        // quote is enqueued, so the expired state has to survive the rebuild rather than come back
        // from a new quote.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, screen.get().findViewById<View>(R.id.refresh_button).visibility)
        // Confirm stays hidden while the quote is expired.
        assertEquals(View.GONE, screen.get().findViewById<View>(R.id.confirm_button).visibility)
    }
}
