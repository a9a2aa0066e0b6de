/*
 * Checks the insufficient-funds rule on the transfer screen, where the view model compares the
 * chosen amount with the selected source's balance. A proxy serves only fetchTransferMoneyInfo,
 * with a fixed summary that has one source and one destination. State is collected on the
 * Robolectric main looper, and each step idles that looper before state is read as Loaded.
 */
package me.greenlight.movemoney.v3.transfer

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.greenlight.common.utils.GLLog
import me.greenlight.movemoney.R
import me.greenlight.movemoney.data.AmountDTO
import me.greenlight.movemoney.data.MoveMoneyApi
import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.platform.foundation.Analytics
import me.greenlight.platform.foundation.log.Logger
import me.greenlight.ui.util.UiMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C5: on the transfer screen an amount above the selected source's balance gives the insufficient-funds message; one within it gives none. */
@RunWith(RobolectricTestRunner::class)
class TransferMoneyViewModelTest {

    /**
     * Builds a selectable, non-external account whose screen titles are its id; a null balance
     * leaves balance null instead of an amount.
     */
    private fun account(id: String, type: String, balance: Int?) = TransferMoneyDTO.Account(
        id = id,
        type = type,
        summaryScreen = TransferMoneyDTO.SummaryScreenItemData(title = id),
        selectionScreen = TransferMoneyDTO.SelectionScreenItemData(title = id),
        selectable = true,
        isExternal = false,
        balance = balance?.let { AmountDTO("USD", BigDecimal(it)) },
    )

    /**
     * Preselects spend, which holds 10, and savings, which has no balance, so the source checked
     * below is spend without any user choice.
     */
    private val summary = TransferMoneyDTO.SummaryResponse.SummaryDetail(
        selectedSourceId = "spend",
        selectedDestinationId = "savings",
        sourceSelectable = true,
        destinationSelectable = true,
        pageTitle = "Transfer",
        ctaText = "Transfer",
        addNoteCtaText = "Add note",
        unselectedBalanceText = "Select",
        keypadPageTitle = "Amount",
        keypadCtaText = "Done",
        keypadAllowedAmount = BigDecimal(1000),
        sourcePageTitle = "From",
        destinationPageTitle = "To",
        disclaimerTextInstantLoad = "",
        disclaimerTextGoodFundsLoad = "",
        disclaimerTextWithdrawal = "",
        sourceSections = listOf(TransferMoneyDTO.Section("Balances", listOf(account("spend", "SPEND_ANYWHERE", 10)))),
        destinationSections = listOf(TransferMoneyDTO.Section("Balances", listOf(account("savings", "SAVINGS", null)))),
    )

    /** A MoveMoneyApi that serves only fetchTransferMoneyInfo, with [summary]. */
    private val api: MoveMoneyApi =
        Proxy.newProxyInstance(MoveMoneyApi::class.java.classLoader, arrayOf(MoveMoneyApi::class.java)) { _, method, _ ->
            check(method.name == "fetchTransferMoneyInfo") { "not served: ${method.name}" }
            summary
        } as MoveMoneyApi

    @Test
    fun amountAboveSourceBalanceShowsInsufficientFunds() {
        GLLog.initialize(object : Logger {
            override fun log(log: me.greenlight.platform.foundation.log.Log) = Unit
        })
        val analytics = object : Analytics {
            override fun logEvent(event: String, parameters: Map<String, Any?>) = Unit
        }
        val viewModel = TransferMoneyViewModel(
            TransferMoneyRepository(api, Dispatchers.Unconfined), analytics, TransferIntent.Add, null, SavedStateHandle(),
        )
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        // Keeps a subscriber on state so that it is produced; the test reads the values through
        // state.value.
        scope.launch { viewModel.state.collect {} }
        // Runs the queued load so state is Loaded before the first amount is picked.
        shadowOf(Looper.getMainLooper()).idle()

        // Twenty is expected to exceed spend's balance of 10, so sourceAccountError should hold
        // the insufficient-funds message.
        viewModel.onAmountClicked(SelectableAmount.Twenty)
        shadowOf(Looper.getMainLooper()).idle()
        var state = viewModel.state.value as TransferMoneyState.Loaded
        assertEquals("spend", state.selectedSourceAccount?.id)
        // UiMessage is compared by equality with one built from the same string resource.
        assertEquals(UiMessage(R.string.transfer_money_insufficient_funds_message), state.sourceAccountError)

        // Five is expected to fit within 10, so the error must clear and not be kept from the
        // previous amount.
        viewModel.onAmountClicked(SelectableAmount.Five)
        shadowOf(Looper.getMainLooper()).idle()
        state = viewModel.state.value as TransferMoneyState.Loaded
        assertNull(state.sourceAccountError)
        scope.cancel()
    }
}
