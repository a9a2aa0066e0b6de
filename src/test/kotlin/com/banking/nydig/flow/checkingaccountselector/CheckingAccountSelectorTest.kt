/*
 * Checks the checking-account picker two ways: its adapter alone, by creating and binding a row
 * without any screen, and inside the buy screen, where tapping the account text opens the picker
 * sheet and a tapped row changes the account the screen shows. The two buy-screen tests share one
 * setup and one pick step and differ only by a recreate in between, which rebuilds the activity
 * and its fragments as a rotation would.
 */
package com.banking.nydig.flow.checkingaccountselector

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.crypto.state.TradeSessionState
import org.robolectric.RuntimeEnvironment
import com.banking.nydig.R
import com.banking.nydig.flow.buy.controller.CryptoBuyController
import com.banking.nydig.flow.trade.models.TradingWidgetModel
import com.banking.nydig.network.models.response.CheckingAccountsModel
import com.banking.nydig.network.models.response.CryptoUserResponseModel
import com.banking.nydig.network.models.response.UserTradeConfigsModel
import com.banking.nydig.network.models.response.trading.CryptoUserAccountResponseModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CheckingAccountSelectorTest {
    private val first = CheckingAccountsModel("1", "Everyday", "123456789", 50.0)
    /**
     * The short number "42" shows as "*0042" in the tests, padded to four digits after the star.
     */
    private val second = CheckingAccountsModel("2", "Bills", "42", 10.0)

    @Test
    fun rowShowsMaskedNumberAndMarksOnlyTheSelectedAccount() {
        // second is passed as the selected account; the trailing lambda does nothing, since no
        // pick happens here.
        val adapter = CheckingAccountRecyclerViewAdapter(listOf(first, second), second) {}
        // A bare FrameLayout is the parent the row is inflated against.
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        // One holder is created and then bound twice, as a recycled row would be.
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 1)

        val row = holder.itemView
        assertEquals("Bills", row.findViewById<TextView>(R.id.tv_checking_account_name).text.toString())
        assertEquals("Bills *0042", row.findViewById<TextView>(R.id.tv_checking_account_number).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.img_is_selected).visibility)

        // Rebinding the same holder to the unselected first account must hide the mark, so binding
        // both sets and clears it.
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.GONE, row.findViewById<View>(R.id.img_is_selected).visibility)
        assertEquals(2, adapter.itemCount)
    }

    /** On the buy screen the sheet lists the accounts, and a picked account becomes the screen's account. */
    @Test
    fun pickInTheSheetBecomesTheBuyScreensAccount() {
        val controller = buyScreenWithTheSheetOpen()

        pickSecondRow(controller.get())
        assertEquals("Bills *0042", controller.get().findViewById<TextView>(R.id.buy_account_text).text.toString())
    }

    /** Rotated while the sheet is open on the buy screen, the sheet comes back and a pick still reaches the screen. */
    @Test
    fun sheetRecreatedByARotationStillHandsThePickToTheBuyScreen() {
        val controller = buyScreenWithTheSheetOpen()

        // recreate destroys the activity and builds a new one; controller.get() then returns the
        // new instance, so the pick below reaches the recreated screen.
        controller.recreate()
        ShadowLooper.idleMainLooper()

        pickSecondRow(controller.get())
        assertEquals("Bills *0042", controller.get().findViewById<TextView>(R.id.buy_account_text).text.toString())
    }

    private fun buyScreenWithTheSheetOpen(): ActivityController<CryptoBuyController> {
        // Empty trade widget configs: these tests need none of its texts.
        TradeSessionState.tradeWidgetConfigsModel = TradingWidgetModel()
        TradeSessionState.cryptoUser = CryptoUserResponseModel(accounts = listOf(CryptoUserAccountResponseModel(quantity = 0.5, balance = 20000.0)))
        TradeSessionState.userTradeConfigsModel = UserTradeConfigsModel(checkingAccounts = listOf(first, second))
        // Starts on account "1", the first fixture, so picking the second row is a visible change.
        val controller = Robolectric.buildActivity(CryptoBuyController::class.java, Intent().putExtra("ACCOUNT_ID", "1")).setup()
        ShadowLooper.idleMainLooper()
        // Tapping the account text opens the selector sheet; the idle lets its fragment show.
        controller.get().findViewById<View>(R.id.buy_account_text).performClick()
        ShadowLooper.idleMainLooper()
        return controller
    }

    private fun pickSecondRow(screen: CryptoBuyController) {
        // The sheet is found by its fragment tag, which also works after a recreate; !! fails the
        // test if it is not shown.
        val sheet = screen.supportFragmentManager.findFragmentByTag("CHECKING_ACCOUNT_SELECTOR_DIALOG_TAG")!!
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.checking_accounts_recycler_view)
        // findViewHolderForAdapterPosition returns null when row 1 is not laid out, which !! turns
        // into a failure.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
    }
}
