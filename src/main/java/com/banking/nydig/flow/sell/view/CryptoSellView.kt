/*
 * Inflates the sell screen and wires its controls to SellFlowListener, with links in the
 * disclaimer going to TradeConfirmListener. The toolbar, amount input, balance container and root
 * view are public fields that the owner uses directly. The message, spinner, account label and
 * Sell button change only through this class's methods. hideMessages and showError share one
 * message view.
 */
package com.banking.nydig.flow.sell.view

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import app.crypto.state.TradeSessionState
import app.util.formatAccountLabel
import com.banking.bankinglibrary.branding.DefaultButtonStyle
import com.banking.bankinglibrary.components.BrandedButton
import com.banking.nydig.R
import com.banking.nydig.flow.base.controller.BaseController
import com.banking.nydig.flow.sell.controller.SellFlowListener
import com.banking.nydig.network.models.response.CheckingAccountsModel
import databinding.ToolbarLayoutBinding
import links.TradeConfirmListener
import links.applyHyperlinks

/**
 * The sell screen's views: the amount to sell (with a reset), the checking account the proceeds
 * go to (tapping it changes it), the crypto balance's container, Sell and Sell all.
 */
class CryptoSellView(
    private val flowController: BaseController,
    private val listener: SellFlowListener,
    linkListener: TradeConfirmListener,
    inflater: LayoutInflater,
) {
    /**
     * Inflated without a parent. The owner attaches it.
     */
    val contentView: View = inflater.inflate(R.layout.crypto_sell, null, false)
    val toolbar: ToolbarLayoutBinding = ToolbarLayoutBinding.bind(contentView.findViewById(R.id.toolbar_layout))
    val contentContainer: View = contentView.findViewById(R.id.sell_balance_container)
    val amountInput: EditText = contentView.findViewById(R.id.sell_amount_input)
    private val amountReset: View = contentView.findViewById(R.id.sell_amount_reset)
    private val message: TextView = contentView.findViewById(R.id.sell_message)
    private val accountText: TextView = contentView.findViewById(R.id.sell_account_text)
    private val spinner: ProgressBar = contentView.findViewById(R.id.sell_progress)
    private val disclaimer: TextView = contentView.findViewById(R.id.sell_disclaimer)
    private val sellButton: BrandedButton = contentView.findViewById(R.id.sell_button)
    private val sellAllButton: TextView = contentView.findViewById(R.id.sell_all_button)

    init {
        accountText.setOnClickListener { listener.onSelectAccountClicked() }
        // The reset always reports an amount of 0.
        amountReset.setOnClickListener { listener.onAmountReset(0) }
        sellButton.applyStyle(DefaultButtonStyle)
        sellButton.setOnClickListener { listener.onSellAllRequested() }
        sellAllButton.setOnClickListener { listener.submitInitialSell() }
        // Both texts come from the institution's configs only when those configs are loaded.
        // Otherwise the layout's own texts stay, and a null sellAllButtonText also keeps the
        // layout's label.
        if (TradeSessionState.hasTradeWidgetConfigs()) {
            TradeSessionState.tradeWidgetConfigsModel.sellAllButtonText?.let { sellAllButton.text = it }
            disclaimer.text = TradeSessionState.tradeWidgetConfigsModel.fiDisclaimer.orEmpty()
        }
        // Applied after the disclaimer text is set, so the links cover the configured text.
        disclaimer.applyHyperlinks(linkListener)
        // Sell starts disabled until the owner enables it.
        setSellEnabled(false)
    }

    fun hideMessages() {
        message.visibility = View.GONE
    }

    /**
     * Gives the same result as setLoading(false).
     */
    fun hideSpinner() {
        spinner.visibility = View.GONE
    }

    fun setLoading(isLoading: Boolean) {
        spinner.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setSellEnabled(enabled: Boolean) {
        if (enabled) sellButton.enable() else sellButton.disable()
    }

    fun setBalanceVisible(visible: Boolean) {
        contentContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Puts the server error summary into the message view that hideMessages hides, then shows it.
     */
    fun showError() {
        message.text = flowController.getString(R.string.nydig_server_error_summary)
        message.visibility = View.VISIBLE
    }

    fun showSelectedAccount(account: CheckingAccountsModel) {
        accountText.text = formatAccountLabel(account.accountName, account.accountNumber)
    }
}
