/*
 * Fills the process-wide TradeSessionState with display texts, a crypto user and one checking
 * account before starting the buy screen, because the screen reads them when it is built. The test
 * then types amounts and, after each, idles the main looper so the screen's checks have run before
 * Continue's state and the message are read. Finally it reads the started Intent and its parcelled
 * InitialTransactionRequested.
 */
package com.banking.nydig.flow.buy

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.BundleCompat
import app.crypto.state.TradeSessionState
import com.banking.bankinglibrary.components.BrandedButton
import com.banking.nydig.R
import com.banking.nydig.flow.buy.controller.CryptoBuyController
import com.banking.nydig.flow.trade.models.TradingWidgetModel
import com.banking.nydig.network.models.response.CheckingAccountsModel
import com.banking.nydig.network.models.response.CryptoTransactionSide
import com.banking.nydig.network.models.response.CryptoUserResponseModel
import com.banking.nydig.network.models.response.InitialTransactionRequested
import com.banking.nydig.network.models.response.UserTradeConfigsModel
import com.banking.nydig.network.models.response.trading.CryptoUserAccountResponseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/**
 * The crypto buy step: the screen shows the session's checking account, an amount above its
 * balance keeps Continue off, a valid amount turns it on, and Continue hands the requested trade
 * to the confirmation screen.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoBuyControllerTest {
    @Test
    fun buyStepHandsTheRequestedTradeToTheConfirmation() {
        TradeSessionState.tradeWidgetConfigsModel = TradingWidgetModel(
            buyBitcoinPanelHeadingText = "Buy bitcoin",
            amountExceedsBalanceErrorText = "Not enough money",
        )
        // The crypto user's one account holds a quantity of 0.5 at a balance of 20000.0.
        TradeSessionState.cryptoUser = CryptoUserResponseModel(accounts = listOf(CryptoUserAccountResponseModel(quantity = 0.5, balance = 20000.0)))
        TradeSessionState.userTradeConfigsModel = UserTradeConfigsModel(
            checkingAccounts = listOf(CheckingAccountsModel("acc-1", "Checking", "1234", 500.0)),
        )

        // ACCOUNT_ID selects the checking account the screen starts with.
        val controller = Robolectric.buildActivity(CryptoBuyController::class.java, Intent().putExtra("ACCOUNT_ID", "acc-1"))
            .setup().get()
        ShadowLooper.idleMainLooper()

        assertEquals("Buy bitcoin", controller.title.toString())
        val amount = controller.findViewById<EditText>(R.id.buy_amount_input)
        val continueButton = controller.findViewById<BrandedButton>(R.id.buy_continue_button)

        // Worked case: 900 is above the 500.0 available, so Continue stays off and the balance
        // error text shows.
        amount.setText("900")
        ShadowLooper.idleMainLooper()
        assertFalse(continueButton.isEnabled)
        assertEquals("Not enough money", controller.findViewById<TextView>(R.id.buy_amount_message).text.toString())

        // 50 is within 500.0, which turns Continue on.
        amount.setText("50")
        ShadowLooper.idleMainLooper()
        assertTrue(continueButton.isEnabled)

        continueButton.performClick()
        // The started Intent is read without opening the confirmation screen; only its class name
        // and extras are checked.
        val next = Shadows.shadowOf(controller).nextStartedActivity
        assertEquals("com.banking.nydig.flow.tradeconfirm.controller.CryptoTradeConfirmController", next.component!!.className)
        // BundleCompat reads the parcelable by class in a way that works across Android versions.
        val request = BundleCompat.getParcelable(next.extras!!, "INITIAL_TRANSACTION_REQUESTED", InitialTransactionRequested::class.java)!!
        // A delta of 0.0 requires the amount to be exactly 50.0.
        assertEquals(50.0, request.amount, 0.0)
        assertEquals("acc-1", request.sourceAccountId)
        // The label joins account name, a star and account number: "Checking" and "1234" give
        // "Checking *1234".
        assertEquals("Checking *1234", request.destinationAccount)
        assertEquals(CryptoTransactionSide.BUY, request.tradeSide)
    }
}
