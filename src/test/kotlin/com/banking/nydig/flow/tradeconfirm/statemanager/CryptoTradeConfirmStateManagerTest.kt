/*
 * Checks CryptoTradeConfirmStateManager's LiveData flags directly, getting the manager through its
 * factory on a throwaway ViewModelStore. Both error flags are raised, then a pending quote
 * arrives. The new quote resets the balance-exceeded flag, leaves the server-error flag set, and
 * becomes the observed pending transaction.
 */
package com.banking.nydig.flow.tradeconfirm.statemanager

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.banking.nydig.network.models.response.CryptoReceiptModel
import com.banking.nydig.network.models.response.CryptoTransactionPendingModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CryptoTradeConfirmStateManagerTest {

    @Test
    fun aNewQuoteClearsTheBalanceErrorAndAServerErrorStays() {
        val stateManager = ViewModelProvider(ViewModelStore(), CryptoTradeConfirmStateManagerFactory())
            .get(CryptoTradeConfirmStateManager::class.java)
        // Receipt subtotal is 100, two fee fields are 1.5 each, and the total is 101.5, which is
        // 100 + 1.5. The arguments are positional in the model's constructor order.
        val quote = CryptoTransactionPendingModel("q1", "BUY", 0.002, 50000.0, 30, CryptoReceiptModel(100.0, 1.5, 1.5, 101.5))

        stateManager.showBalanceExceededError()
        stateManager.showServerError()
        // Idling lets values posted to the LiveData land before .value is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(stateManager.observeBalanceExceededError().value!!)

        stateManager.onTransactionPending(quote)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(stateManager.observeBalanceExceededError().value!!)
        // The server-error flag raised earlier is untouched by the new quote.
        assertTrue(stateManager.observeServerError().value!!)
        assertEquals(quote, stateManager.observeTransactionPending().value)
        // A buy's total after fee is the receipt total; before fee it is the subtotal.
        assertEquals(101.5, quote.totalAfterFee, 0.0)
        // totalBeforeFee reads the subtotal, 100, while totalAfterFee above reads the receipt
        // total, 101.5.
        assertEquals(100.0, quote.totalBeforeFee, 0.0)
    }
}
