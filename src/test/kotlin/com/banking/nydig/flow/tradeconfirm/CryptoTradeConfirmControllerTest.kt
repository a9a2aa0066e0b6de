package com.banking.nydig.flow.tradeconfirm

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.BundleCompat
import app.crypto.state.TradeSessionState
import com.banking.bankinglibrary.components.BrandedButton
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.nydig.R
import com.banking.nydig.flow.buy.controller.CryptoBuyController
import com.banking.nydig.flow.trade.models.TradingWidgetModel
import com.banking.nydig.flow.tradeconfirm.controller.CryptoTradeConfirmController
import com.banking.nydig.flow.transactiondetail.TransactionDetailItem
import com.banking.nydig.flow.transactiondetail.controller.CryptoTransactionDetailController
import com.banking.nydig.network.models.response.CheckingAccountsModel
import com.banking.nydig.network.models.response.CryptoUserResponseModel
import com.banking.nydig.network.models.response.UserTradeConfigsModel
import com.banking.nydig.network.models.response.trading.CryptoUserAccountResponseModel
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
 * The buy step's Continue opens the trade confirmation, which asks the backend (a local server
 * here) for a quote of the requested trade and shows it; confirming the quote opens the trade's
 * receipt. A quote above the checking account's balance shows the balance error.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoTradeConfirmControllerTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString())
        TradeSessionState.tradeWidgetConfigsModel = TradingWidgetModel(
            buyBitcoinPanelHeadingText = "Buy bitcoin",
            amountExceedsBalanceErrorText = "Not enough money",
        )
        TradeSessionState.cryptoUser = CryptoUserResponseModel(accounts = listOf(CryptoUserAccountResponseModel(quantity = 0.5, balance = 20000.0)))
        TradeSessionState.userTradeConfigsModel = UserTradeConfigsModel(
            checkingAccounts = listOf(CheckingAccountsModel("acc-1", "Checking", "1234", 500.0)),
        )
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun valid(body: String) = MockResponse().setBody(body).addHeader("is_Valid_Response", "true")

    private fun quote(total: Double) = valid(
        "{\"id\":\"q-1\",\"side\":\"BUY\",\"quantity\":0.001,\"price\":50000.0,\"timeToLive\":30," +
            "\"receipt\":{\"subtotal\":50.0,\"fee\":1.0,\"total\":$total}}",
    )

    private fun awaitMain(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(50)
        }
    }

    /** Buys $50 on the buy step and opens the confirmation it hands the trade to. */
    private fun confirmationOfABuy(): CryptoTradeConfirmController {
        val buy = Robolectric.buildActivity(CryptoBuyController::class.java, Intent().putExtra("ACCOUNT_ID", "acc-1")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        buy.findViewById<EditText>(R.id.buy_amount_input).setText("50")
        shadowOf(Looper.getMainLooper()).idle()
        buy.findViewById<BrandedButton>(R.id.buy_continue_button).performClick()
        val next = shadowOf(buy).nextStartedActivity
        assertEquals(CryptoTradeConfirmController::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(CryptoTradeConfirmController::class.java, next).setup().get()
    }

    @Test
    fun quotedBuyIsConfirmedAndOpensItsReceipt() {
        server.enqueue(quote(51.0))
        server.enqueue(
            valid(
                "{\"id\":\"t-9\",\"side\":\"BUY\",\"quantity\":0.001,\"price\":50000.0,\"createdAt\":\"2026-12-01T15:00:00Z\"," +
                    "\"receipt\":{\"subtotal\":50.0,\"fee\":1.0,\"total\":51.0}," +
                    "\"receiptInfo\":{\"name\":\"Jane Doe\",\"source\":\"Checking *1234\"}}",
            ),
        )
        val confirm = confirmationOfABuy()
        val quantity = confirm.findViewById<TextView>(R.id.quantity_text)
        awaitMain { quantity.text.isNotEmpty() }

        val quoteRequest = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("/v1/epoxy/crypto/trades", quoteRequest.path)
        val body = quoteRequest.body.readUtf8()
        assertTrue(body, body.contains("\"side\":\"BUY\"") && body.contains("\"accountId\":\"acc-1\"") && body.contains("\"amount\":50.0"))
        assertEquals("0.00100000 BTC", quantity.text.toString())
        assertEquals("Checking *1234", confirm.findViewById<TextView>(R.id.account_text).text.toString())
        assertEquals(View.INVISIBLE, confirm.findViewById<View>(R.id.balance_error_text).visibility)

        confirm.findViewById<View>(R.id.confirm_button).performClick()
        var receipt: Intent? = null
        awaitMain { receipt = shadowOf(confirm).nextStartedActivity; receipt != null }
        assertEquals("/v1/epoxy/crypto/trades/q-1/confirmations", server.takeRequest(1, TimeUnit.SECONDS)!!.path)
        assertEquals(CryptoTransactionDetailController::class.java.name, receipt!!.component!!.className)
        val item = BundleCompat.getParcelable(receipt!!.extras!!, "TRANSACTION_DETAIL", TransactionDetailItem::class.java)!!
        assertEquals("t-9", item.transactionId)
        assertTrue(item.isConfirmation)
        assertTrue(confirm.isFinishing)
    }

    @Test
    fun quoteAboveTheAccountBalanceShowsTheBalanceError() {
        server.enqueue(quote(501.0))
        val confirm = confirmationOfABuy()
        val error = confirm.findViewById<TextView>(R.id.balance_error_text)
        awaitMain { error.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Not enough money", error.text.toString())
    }
}
