/*
 * Opens the transaction detail screen with a parcelable TransactionDetailItem under the
 * TRANSACTION_DETAIL extra. The test checks that the router field is filled during setup, that the
 * title comes from the session's widget config, and that the receipt id and account number are
 * bound from the item.
 */
package com.banking.nydig.flow.transactiondetail

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.crypto.state.TradeSessionState
import com.banking.nydig.R
import com.banking.nydig.flow.trade.models.TradingWidgetModel
import com.banking.nydig.flow.transactiondetail.controller.CryptoTransactionDetailController
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The crypto receipt screen opened for a bought transaction shows it: the router is injected
 * through the activity component and the receipt comes from the screen's extras.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoTransactionDetailControllerTest {
    @Test
    fun showsTheReceiptOfTheTransaction() {
        TradeSessionState.tradeWidgetConfigsModel = TradingWidgetModel(transactionReceiptsTitle = "Receipt")
        // The item travels in the intent as a Parcelable. The holder's address is null here, so
        // setup has to get through with no address.
        val item = TransactionDetailItem(
            side = "BUY",
            accountHolderName = "Pat Doe",
            accountHolderPhoneNumber = "555-0100",
            accountHolderAddress = null,
            checkingAccountNumber = "Checking *1234",
            transactionDate = ZonedDateTime.now(),
            transactionId = "tx-1",
            transactionQuantity = 0.01,
            transactionAmount = 100.0,
            transactionFeeAmount = 1.0,
            transactionFeePercentage = 1.0,
            exchangeRate = 10000.0,
            totalAmount = 101.0,
            isConfirmation = false,
            transactionReceiptId = "rc-1",
        )
        // An explicit intent built on the application context. The screen reads only its extras.
        val intent = Intent(RuntimeEnvironment.getApplication(), CryptoTransactionDetailController::class.java)
            .putExtra("TRANSACTION_DETAIL", item)

        val controller = Robolectric.buildActivity(CryptoTransactionDetailController::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        // Non-null once setup has run, which means the router was injected during activity
        // creation.
        assertNotNull(controller.router)
        assertEquals("Receipt", controller.title.toString())
        // The receipt id is shown upper-cased, so rc-1 becomes RC-1.
        assertEquals("RC-1", controller.findViewById<TextView>(R.id.receipt_id).text.toString())
        // The account number text is shown exactly as given.
        assertEquals("Checking *1234", controller.findViewById<TextView>(R.id.account_number).text.toString())
    }
}
