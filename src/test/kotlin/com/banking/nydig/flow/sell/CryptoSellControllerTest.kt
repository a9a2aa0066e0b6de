/*
 * Drives the sell screen under Robolectric with the shared TradeSessionState seeded first, because
 * the controller takes its heading, holding and checking accounts from that session object. Only
 * the account id comes in the intent. After setup and idling the main looper, the test types an
 * amount, checks that Sell becomes enabled, clicks it, and reads the parcelable order out of the
 * next started activity's extras.
 */
package com.banking.nydig.flow.sell

import android.content.Intent
import android.widget.EditText
import androidx.core.os.BundleCompat
import app.crypto.state.TradeSessionState
import com.banking.bankinglibrary.components.BrandedButton
import com.banking.nydig.R
import com.banking.nydig.flow.sell.controller.CryptoSellController
import com.banking.nydig.flow.trade.models.TradingWidgetModel
import com.banking.nydig.network.models.response.CheckingAccountsModel
import com.banking.nydig.network.models.response.CryptoTransactionSide
import com.banking.nydig.network.models.response.CryptoUserResponseModel
import com.banking.nydig.network.models.response.InitialTransactionRequested
import com.banking.nydig.network.models.response.UserTradeConfigsModel
import com.banking.nydig.network.models.response.trading.CryptoUserAccountResponseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/**
 * The crypto sell step: the session's checking accounts are loaded through the sell setup, a typed
 * amount well below the holding enables Sell, and Sell hands the order (to the first account) to
 * the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoSellControllerTest {
    @Test
    fun sellStepHandsTheOrderToTheConfirmation() {
        // The cut-off percentage is given as the string "90". The typed 100 is a small fraction of
        // the 20000 balance seeded below, so the amount stays well clear of that cut-off.
        TradeSessionState.tradeWidgetConfigsModel = TradingWidgetModel(
            sellBitcoinPanelHeadingText = "Sell bitcoin",
            sellAllCutOffPercentage = "90",
        )
        TradeSessionState.cryptoUser = CryptoUserResponseModel(accounts = listOf(CryptoUserAccountResponseModel(quantity = 0.5, balance = 20000.0)))
        TradeSessionState.userTradeConfigsModel = UserTradeConfigsModel(
            checkingAccounts = listOf(CheckingAccountsModel("acc-2", "Checking", "5678", 800.0)),
        )

        // ACCOUNT_ID selects acc-2, the only checking account seeded above, and the order's
        // sourceAccountId is later asserted to carry it through.
        val controller = Robolectric.buildActivity(CryptoSellController::class.java, Intent().putExtra("ACCOUNT_ID", "acc-2"))
            .setup().get()
        // Lets work posted during setup, such as filling in the session's accounts, finish before
        // any view is read.
        ShadowLooper.idleMainLooper()

        assertEquals("Sell bitcoin", controller.title.toString())
        // setText fires the input's text watchers. The idle that follows lets any posted
        // validation update the button before its enabled state is asserted.
        controller.findViewById<EditText>(R.id.sell_amount_input).setText("100")
        ShadowLooper.idleMainLooper()
        val sell = controller.findViewById<BrandedButton>(R.id.sell_button)
        assertTrue(sell.isEnabled)

        sell.performClick()
        // Robolectric records started activities instead of launching them, and
        // nextStartedActivity pops the intent that Sell produced.
        val next = Shadows.shadowOf(controller).nextStartedActivity
        // BundleCompat reads the typed parcelable the same way across API levels, and the !! makes
        // the test fail at once if the extra is absent.
        val order = BundleCompat.getParcelable(next.extras!!, "INITIAL_TRANSACTION_REQUESTED", InitialTransactionRequested::class.java)!!
        assertEquals(100.0, order.amount, 0.0)
        assertEquals("acc-2", order.sourceAccountId)
        // The label is the account name, a space, an asterisk and the last digits, so "Checking"
        // and "5678" give "Checking *5678".
        assertEquals("Checking *5678", order.destinationAccount)
        assertEquals(CryptoTransactionSide.SELL, order.tradeSide)
    }
}
