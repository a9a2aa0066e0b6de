/*
 * Draws the trade review screen from a binding inflated at construction, and is updated by
 * caller-driven methods for the trade side, the pending quote, the countdown, expiry and errors.
 * Button clicks are passed to the view observer, which is wired up only after setupButtons has
 * run. A quote's life runs from bindPendingTransaction, which shows Confirm and sets the progress
 * bar range, through updateQuoteValidity ticks, to showQuoteExpired, which swaps to Refresh. Call
 * bindTransactionSide before setBalanceErrorVisible(true), because that check reads the lateinit
 * side.
 */
package com.banking.nydig.flow.tradeconfirm.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.banking.bankinglibrary.branding.DefaultButtonStyle
import com.banking.bankinglibrary.utils.Utils
import com.banking.nydig.R
import com.banking.nydig.flow.trade.models.TradingWidgetModel
import com.banking.nydig.flow.tradeconfirm.controller.CryptoTradeConfirmViewObserver
import com.banking.nydig.network.models.response.CryptoTransactionPendingModel
import com.banking.nydig.network.models.response.CryptoTransactionSide
import databinding.ToolbarLayoutBinding
import databinding.TradeConfirmBinding
import app.util.CurrencyFormatter
import links.LinkTextHelper
import links.TradeConfirmListener
import app.crypto.state.TradeSessionState

class CryptoTradeConfirmView(
    val context: Context,
    val listener: TradeConfirmListener,
    private val controllerViewObserver: CryptoTradeConfirmViewObserver,
    layoutInflater: LayoutInflater
) {
    /**
     * Set only in bindTransactionSide. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cryptoTransactionSide: CryptoTransactionSide

    private var binding: TradeConfirmBinding = TradeConfirmBinding.inflate(layoutInflater)

    /**
     * The lazy delegate keeps the first model it reads. If TradeSessionState later holds a
     * different model, bindTransactionSide and setupButtons still use the old one, while the other
     * methods read TradeSessionState afresh on every call.
     */
    private val tradeWidgetConfigsModel: TradingWidgetModel by lazy { TradeSessionState.tradeWidgetConfigsModel }

    val toolbarLayout: ToolbarLayoutBinding
        get() = binding.toolbarLayout

    val rootView: View
        get() = binding.root

    private fun onConfirmClick(view: View) {
        controllerViewObserver.onConfirmTradeClicked()
    }

    private fun onRefreshClick(view: View) {
        controllerViewObserver.onRefreshQuoteClicked()
    }

    /**
     * Progress is measured against the max that bindPendingTransaction set to timeToLive. For
     * example, with timeToLive 30 and 12 seconds left, the bar shows 12 of 30 and the text reads
     * 12.
     */
    fun updateQuoteValidity(secondsRemaining: Long) {
        binding.quoteValidityText.text = Utils.getFormattedString(
            R.string.review_trade_this_quote_is_valid,
            TradeSessionState.tradeWidgetConfigsModel.quoteProgressBarARIALabelText,
            secondsRemaining.toString()
        )
        binding.quoteProgressBar.progress = secondsRemaining.toInt()
    }

    /**
     * Reverses what bindPendingTransaction did: Confirm is hidden and disabled, Refresh is shown,
     * and the bar turns to the alert colour until the next pending quote resets it.
     */
    fun showQuoteExpired() {
        binding.quoteValidityText.text = Utils.getString(R.string.review_trade_expired_quote)

        binding.confirmButton.disable()
        binding.confirmButton.visibility = View.GONE

        binding.refreshButton.enable()
        binding.refreshButton.visibility = View.VISIBLE

        binding.quoteProgressBar.setBackgroundColor(ContextCompat.getColor(context, R.color.alert_color))
    }

    fun bindTransactionSide(cryptoTransactionSide: CryptoTransactionSide) {
        this.cryptoTransactionSide = cryptoTransactionSide

        // For any other side, the title and labels keep whatever an earlier binding set.
        when (cryptoTransactionSide) {
            CryptoTransactionSide.BUY -> {
                binding.toolbarLayout.titleText.text = tradeWidgetConfigsModel.buyBitcoinPanelHeadingText ?: ""
                binding.amountLabel.text = Utils.getString(R.string.review_trade_amount)
                binding.totalLabel.text = Utils.getString(R.string.review_trade_total)
            }

            CryptoTransactionSide.SELL -> {
                binding.toolbarLayout.titleText.text = tradeWidgetConfigsModel.sellBitcoinPanelHeadingText ?: ""
                binding.amountLabel.text = Utils.getString(R.string.review_trade_sell_amount)
                binding.totalLabel.text = Utils.getString(R.string.transaction_net_proceeds)
            }

            else -> {}
        }
    }

    /**
     * setOnClickListener replaces the previous listener, so calling this again does not stack
     * click handlers.
     */
    fun setupButtons() {
        binding.confirmButton.applyStyle(DefaultButtonStyle)
        binding.refreshButton.applyStyle(DefaultButtonStyle)
        binding.confirmButton.text = Utils.getString(R.string.review_confirmation_button_text)

        binding.refreshButton.text = tradeWidgetConfigsModel.priceRefreshBtnARIALabel ?: ""

        binding.disclosure.text = tradeWidgetConfigsModel.balanceDisclaimer ?: ""
        LinkTextHelper.setupLinks(binding.disclosure, listener)

        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }

        binding.refreshButton.setOnClickListener {
            onRefreshClick(it)
        }
    }

    fun setBalanceErrorVisible(visible: Boolean) {
        binding.balanceErrorText.text = TradeSessionState.tradeWidgetConfigsModel.amountExceedsBalanceErrorText ?: ""
        // Only shown for buy trades.
        binding.balanceErrorText.visibility = if (visible &&
            cryptoTransactionSide == CryptoTransactionSide.BUY
        ) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    fun setErrorVisible(visible: Boolean) {
        binding.errorView.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Resets the bar colour that showQuoteExpired may have changed and fills every amount field.
     * The bar's progress is not set here, so it keeps its old value until the next
     * updateQuoteValidity call.
     */
    fun bindPendingTransaction(transactionPending: CryptoTransactionPendingModel, checkingAccount: String) {
        binding.quoteProgressBar.setBackgroundColor(ContextCompat.getColor(context, R.color.indicator_bar_background))

        binding.quantityText.text = CurrencyFormatter.formatBitcoin(transactionPending.quantity)
        binding.accountText.text = checkingAccount

        binding.priceHeading.text = TradeSessionState.tradeWidgetConfigsModel.priceHeadingText ?: ""
        binding.priceText.text = CurrencyFormatter.formatCurrencyText(transactionPending.price.toString())
        binding.totalBeforeFeeText.text = CurrencyFormatter.formatCurrencyText(transactionPending.totalBeforeFee.toString())

        binding.feeText.text = CurrencyFormatter.formatCurrencyText(transactionPending.receipt.fee.toString())

        binding.totalAfterFeeText.text = CurrencyFormatter.formatCurrencyText(transactionPending.totalAfterFee.toString())

        binding.quoteValidityText.text = Utils.getFormattedString(
            R.string.review_trade_this_quote_is_valid,
            TradeSessionState.tradeWidgetConfigsModel.quoteProgressBarARIALabelText,
            transactionPending.timeToLive.toString()
        )
        // The countdown text and the bar's max both start from the same timeToLive, so a full
        // countdown runs from max down to zero.
        binding.quoteProgressBar.max = transactionPending.timeToLive

        // This is the reverse of showQuoteExpired: a fresh quote can be confirmed but not
        // refreshed.
        binding.confirmButton.enable()
        binding.confirmButton.visibility = View.VISIBLE

        binding.refreshButton.disable()
        binding.refreshButton.visibility = View.GONE
    }
}
