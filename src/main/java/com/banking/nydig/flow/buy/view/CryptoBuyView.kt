/*
 * Inflates the buy screen's layout and wires its controls. Taps on the account text and on
 * Continue go to CryptoBuyEvents, and links in the disclaimer go to TradeConfirmListener. The
 * owner drives everything else through the public methods: it attaches root(), reads
 * amountInput(), toggles the progress bar and Continue, binds the chosen account and picks one of
 * the amount messages. All the amount messages share one TextView, so showing one replaces the
 * last.
 */
package com.banking.nydig.flow.buy.view

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import app.crypto.state.TradeSessionState
import app.util.formatAccountLabel
import com.banking.bankinglibrary.branding.DefaultButtonStyle
import com.banking.bankinglibrary.components.BrandedButton
import com.banking.bankinglibrary.utils.Utils
import com.banking.nydig.R
import com.banking.nydig.flow.base.controller.BaseController
import com.banking.nydig.flow.buy.controller.CryptoBuyEvents
import com.banking.nydig.network.models.response.CheckingAccountsModel
import databinding.ToolbarLayoutBinding
import links.TradeConfirmListener
import links.applyHyperlinks

/**
 * The buy screen's views: the amount field with its message, the checking account to pay from
 * (tapping it changes it), the crypto balance's container, the disclaimer and Continue.
 */
class CryptoBuyView(
    private val flowController: BaseController,
    private val events: CryptoBuyEvents,
    private val callbacks: TradeConfirmListener,
    inflater: LayoutInflater,
) {
    /**
     * Inflated without a parent and not attached. The owner places root() on screen.
     */
    private val root: View = inflater.inflate(R.layout.crypto_buy, null, false)
    private val toolbar = ToolbarLayoutBinding.bind(root.findViewById(R.id.toolbar_layout))
    private val amountInput: EditText = root.findViewById(R.id.buy_amount_input)
    private val amountMessage: TextView = root.findViewById(R.id.buy_amount_message)
    private val accountText: TextView = root.findViewById(R.id.buy_account_text)
    private val balanceContainer: View = root.findViewById(R.id.buy_balance_container)
    private val progress: ProgressBar = root.findViewById(R.id.buy_progress)
    private val errorText: TextView = root.findViewById(R.id.buy_error_text)
    private val disclaimer: TextView = root.findViewById(R.id.buy_disclaimer)
    private val continueButton: BrandedButton = root.findViewById(R.id.buy_continue_button)

    init {
        accountText.setOnClickListener { events.onChangeAccountClicked() }
        continueButton.applyStyle(DefaultButtonStyle)
        continueButton.setOnClickListener { events.onConfirmClicked() }
        // With no trade widget configs loaded the disclaimer is emptied. A null fiDisclaimer also
        // gives an empty text.
        disclaimer.text = if (TradeSessionState.hasTradeWidgetConfigs()) TradeSessionState.tradeWidgetConfigsModel.fiDisclaimer.orEmpty() else ""
        // Runs after the text is set, so the links are applied to the disclaimer just assigned.
        disclaimer.applyHyperlinks(callbacks)
        // Continue starts disabled. The owner enables it through setContinueEnabled once the
        // amount allows it.
        setContinueEnabled(enable = false)
    }

    fun root(): View = root

    fun toolbar(): ToolbarLayoutBinding = toolbar

    fun amountInput(): EditText = amountInput

    fun balanceContainer(): View = balanceContainer

    fun showProgress(show: Boolean) {
        progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows the server error summary resource. Nothing in this class hides it again.
     */
    fun showError() {
        errorText.visibility = View.VISIBLE
        errorText.text = flowController.getString(R.string.nydig_server_error_summary)
    }

    /**
     * The label is built by formatAccountLabel from the account's name and number.
     */
    fun bindAccount(account: CheckingAccountsModel) {
        accountText.text = formatAccountLabel(account.accountName, account.accountNumber)
    }

    /**
     * Empties the text as well as hiding the view, so no stale message is left behind.
     */
    fun clearAmountMessages() {
        amountMessage.text = ""
        amountMessage.visibility = View.GONE
    }

    fun showIdleMessage() = showAmountMessage(Utils.getStringForId(R.string.crypto_buy_enter_amount))

    fun showPendingMessage() = showAmountMessage(Utils.getStringForId(R.string.crypto_buy_amount_zero))

    fun showActiveMessage() = showAmountMessage(Utils.getStringForId(R.string.crypto_buy_amount_below_minimum))

    /**
     * Uses the institution's amountExceedsBalanceErrorText when it is set. When that text is null
     * it falls back to the crypto_buy_amount_exceeds_balance resource.
     */
    fun showFailedMessage() = showAmountMessage(
        TradeSessionState.tradeWidgetConfigsModel.amountExceedsBalanceErrorText
            ?: Utils.getStringForId(R.string.crypto_buy_amount_exceeds_balance),
    )

    fun setContinueEnabled(enable: Boolean) {
        if (enable) continueButton.enable() else continueButton.disable()
    }

    /**
     * Shared by the four amount messages. Each call overwrites the text and makes the view
     * visible.
     */
    private fun showAmountMessage(message: String) {
        amountMessage.text = message
        amountMessage.visibility = View.VISIBLE
    }
}
