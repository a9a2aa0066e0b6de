/*
 * Boots the trade screen against a MockWebServer whose dispatcher answers the transactions list
 * and one transaction's detail by path, and returns 404 for any other path. The test waits for the
 * RecyclerView to hold and lay out two rows, then clicks the bought row. That click is expected to
 * fetch the trade's detail and start the detail screen with a TransactionDetailItem and a void
 * flag. The launch follows a network round trip, so it is awaited too. The void flag is expected
 * because the later SELL names the BUY in voidedTransactionId.
 */
package com.banking.nydig.flow.transactions

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.core.os.BundleCompat
import app.crypto.state.TradeSessionState
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.nydig.R
import com.banking.nydig.flow.trade.controller.CryptoTradeController
import com.banking.nydig.flow.trade.models.TradingWidgetModel
import com.banking.nydig.flow.transactiondetail.TransactionDetailItem
import com.banking.nydig.flow.transactiondetail.controller.CryptoTransactionDetailController
import com.banking.nydig.network.models.response.CheckingAccountsModel
import com.banking.nydig.network.models.response.CryptoUserResponseModel
import com.banking.nydig.network.models.response.UserTradeConfigsModel
import com.banking.nydig.network.models.response.trading.CryptoUserAccountResponseModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
 * The trade screen lists the user's trades (from the backend, a local server here) under the
 * dashboard; a row opens the trade's receipt, marked void when a later void cancels the trade.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoTransactionsFragmentControllerTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // A dispatcher instead of enqueued responses, so each path always gets the same answer
        // whatever order or number of calls the screen makes.
        server.dispatcher = object : Dispatcher() {
            // The list puts the voiding SELL first and the BUY second, so the BUY is adapter
            // position 1.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/v1/epoxy/crypto/transactions" -> valid(
                    "{\"transactions\":[" +
                        "{\"id\":\"v-2\",\"side\":\"SELL\",\"quantity\":0.001,\"total\":49.0,\"createdAt\":\"2026-12-02T10:00:00Z\",\"voidedTransactionId\":\"t-1\"}," +
                        "{\"id\":\"t-1\",\"side\":\"BUY\",\"quantity\":0.001,\"total\":51.0,\"createdAt\":\"2026-12-01T10:00:00Z\"}]}",
                )
                "/v1/epoxy/crypto/transactions/t-1" -> valid(
                    "{\"id\":\"t-1\",\"side\":\"BUY\",\"quantity\":0.001,\"price\":50000.0,\"createdAt\":\"2026-12-01T10:00:00Z\"," +
                        "\"receipt\":{\"subtotal\":50.0,\"fee\":1.0,\"total\":51.0}," +
                        "\"receiptInfo\":{\"name\":\"Jane Doe\",\"source\":\"Checking *1234\"}}",
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
        // The dispatcher is installed before start, so even the first request sees it.
        server.start()
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString())
        // A default widget config has no disclaimer texts, so the list holds only trade rows.
        TradeSessionState.tradeWidgetConfigsModel = TradingWidgetModel()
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

    /**
     * Same polling as elsewhere. There are 100 rounds of 100 ms looper time plus a 50 ms sleep,
     * and it returns early once done() holds.
     */
    private fun awaitMain(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun tradesListedOnTheTradeScreenOpenTheirReceipt() {
        val trade = Robolectric.buildActivity(CryptoTradeController::class.java).setup().get()
        val list = trade.findViewById<RecyclerView>(R.id.transactions_list)
        // Waits on both the data count and the attached children, because getChildAt below needs
        // laid-out views and not just adapter items.
        awaitMain { (list.adapter?.itemCount ?: 0) >= 2 && list.childCount >= 2 }

        // Two trade rows; no disclaimer rows without disclaimer texts.
        assertEquals(2, list.adapter!!.itemCount)
        // Child 1 is the BUY trade t-1, which comes after the SELL that voids it.
        val boughtRow = list.getChildAt(1)
        // The side BUY is shown as Buy.
        assertEquals("Buy", boughtRow.findViewById<TextView>(R.id.crypto_transaction_side).text.toString())
        // Quantity 0.001 is printed with eight decimals and a BTC suffix, giving 0.00100000 BTC.
        assertEquals("0.00100000 BTC", boughtRow.findViewById<TextView>(R.id.crypto_transaction_quantity).text.toString())

        boughtRow.performClick()
        var receipt: Intent? = null
        // nextStartedActivity consumes the intent, so the lambda keeps it in receipt and it is not
        // lost between polls.
        awaitMain { receipt = shadowOf(trade).nextStartedActivity; receipt != null }
        assertEquals(CryptoTransactionDetailController::class.java.name, receipt!!.component!!.className)
        // True because v-2 names t-1 as its voidedTransactionId.
        assertTrue(receipt!!.getBooleanExtra("TRANSACTION_IS_VOID", false))
        val item = BundleCompat.getParcelable(receipt!!.extras!!, "TRANSACTION_DETAIL", TransactionDetailItem::class.java)!!
        // The detail of t-1 is what ends up in the extra, matching the second dispatcher path.
        assertEquals("t-1", item.transactionId)
    }
}
