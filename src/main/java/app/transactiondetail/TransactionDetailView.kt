/*
 * Renders a crypto trade receipt from a TransactionDetailItem, either as plain transaction details
 * or as a post-trade confirmation. bindDetail fills the fields, and the confirmation flag and the
 * BUY or SELL side choose titles, labels and which parts show. setupButtons separately styles the
 * two confirmation buttons and sets their texts, click routes and the disclosure. setLoading and
 * showError switch between loading, content and an alert. Title, button and disclosure texts come
 * from TradeSessionState's widget config and show empty when missing.
 */
package app.transactiondetail

import android.view.LayoutInflater
import android.view.View
import com.banking.bankinglibrary.branding.DefaultButtonStyle
import com.banking.bankinglibrary.utils.RateFormatter
import com.banking.bankinglibrary.utils.Utils
import com.banking.nydig.R
import com.banking.nydig.flow.transactiondetail.TransactionDetailItem
import com.banking.nydig.flow.transactiondetail.controller.NavigationListener
import com.banking.nydig.network.models.response.CryptoTransactionSide
import app.util.CurrencyFormatter
import databinding.ToolbarLayoutBinding
import databinding.TransactionDetailBinding
import formatting.PercentFormatter
import com.banking.core.models.IconMessageModel
import java.time.format.DateTimeFormatter
import java.util.Locale
import links.TradeConfirmListener
import links.applyHyperlinks
import app.crypto.state.TradeSessionState

class TransactionDetailView(
    private val listener: TradeConfirmListener,
    private val controllerViewObserver: NavigationListener,
    layoutInflater: LayoutInflater
) {
    var binding: TransactionDetailBinding = TransactionDetailBinding.inflate(layoutInflater)

    val view: View
        get() = binding.root

    val toolbarLayout: ToolbarLayoutBinding
        get() = binding.toolbarLayout

    /**
     * A non-confirmation always gets the generic details title. A confirmation gets the configured
     * buy or sell text, which is empty when unset, and any other side falls back to the generic
     * title.
     */
    private fun getConfirmationTitle(detail: TransactionDetailItem): String {
        if (!detail.isConfirmation) {
            return Utils.getStringForId(R.string.transaction_details)
        } else if (detail.transactionSide == CryptoTransactionSide.BUY) {
            return TradeSessionState.tradeWidgetConfigsModel
                .buyConfirmationText ?: ""
        } else if (detail.transactionSide == CryptoTransactionSide.SELL) {
            return TradeSessionState.tradeWidgetConfigsModel
                .sellConfirmationText ?: ""
        } else {
            return Utils.getStringForId(R.string.transaction_details)
        }
    }

    /**
     * Names the trade kind shown in transactionType: sale for SELL, purchase for BUY, and empty
     * for null or any other side.
     */
    private fun getAmountLabel(transactionSide: CryptoTransactionSide?): String? {
        return if (transactionSide === CryptoTransactionSide.SELL) {
           Utils.getStringForId(R.string.transaction_bitcoin_sale)
        } else if (transactionSide === CryptoTransactionSide.BUY) {
           Utils.getStringForId(R.string.transaction_bitcoin_purchase)
        } else {
            ""
        }
    }

    /**
     * Labels the pre-fee subtotal: sale proceeds for SELL, purchase cost for BUY, and empty
     * otherwise.
     */
    private fun getProceedsLabel(transactionSide: CryptoTransactionSide?): String? {
        return if (transactionSide === CryptoTransactionSide.SELL) {
            Utils.getStringForId(R.string.transaction_sale_proceeds)
        } else if (transactionSide === CryptoTransactionSide.BUY) {
            Utils.getStringForId(R.string.transaction_purchase_cost)
        } else {
            ""
        }
    }

    /**
     * Leaves the alert and the content root visibility alone, so it does not undo an earlier
     * showError.
     */
    fun bindDetail(detail: TransactionDetailItem, isLoading: Boolean) {
        val binding: TransactionDetailBinding = this.binding
        if (detail.isConfirmation) {
            // Only cleared here and never restored, so a view once bound as a confirmation keeps
            // no navigation icon.
            binding.toolbarLayout.toolbar.navigationIcon = null
        }
        binding.confirmationSection.setVisibility(if (detail.isConfirmation) View.VISIBLE else View.GONE)
        binding.title.text = getConfirmationTitle(detail)
        val content = binding.content
        // Joins name, multi-line address and phone with line breaks and drops null or empty parts.
        // With no address, only name and phone appear, on two lines.
        content.accountHolderInfo.text = listOf(
            detail.accountHolderName,
            detail.accountHolderAddress?.asMultilineString(false),
            detail.accountHolderPhoneNumber
        ).filter { !it.isNullOrEmpty() }
            .joinToString(separator = System.lineSeparator())
        content.amountLabel.text = Utils.getStringForId(R.string.transaction_bitcoin_amount)
        content.amountValue.text =
            CurrencyFormatter.formatBitcoin(detail.transactionQuantity)
        content.proceedsLabel.text = getProceedsLabel(detail.transactionSide)
        content.transactionType.text = getAmountLabel(detail.transactionSide)
        content.totalBeforeFee.text =
            CurrencyFormatter.formatCurrencyText(detail.totalBeforeFee.toString())
        val formattedFee =
            CurrencyFormatter.formatCurrencyText(detail.transactionFeeAmount.toString())
        // The fee shows as one string from transaction_fee_format, filled with the formatted fee
        // amount and the formatted percentage.
        content.feeValue.text = Utils.getFormattedStringForId(
            R.string.transaction_fee_format,
            formattedFee,
            PercentFormatter.formatPercent(detail.transactionFeePercentage)
                .toString()
        )
        // Gives the abbreviated month, two-digit day and year, then a comma and a line break, then
        // hour, minutes and AM or PM followed by a literal ET. No zone conversion happens here.
        content.dateValue.text = listOf(
            dateFormatter.format(detail.transactionDate),
            timeFormatter.format(detail.transactionDate)
        ).joinToString("," + System.lineSeparator())
        content.accountNumber.text = detail.checkingAccountNumber
        val rate = RateFormatter.formatRate(detail.exchangeRate.toString())
        content.exchangeRateValue.text = Utils.getFormattedStringForId(R.string.transaction_rate_format, rate)
        // Uppercased with the root locale so the receipt id does not vary with the device
        // language.
        content.receiptId.text =
            detail.transactionReceiptId.uppercase(Locale.ROOT)
        // SELL shows net proceeds. BUY, null and any other side show total cost.
        content.totalLabel.text =
            if (detail.transactionSide === CryptoTransactionSide.SELL) Utils.getStringForId(R.string.transaction_net_proceeds) else Utils.getStringForId(
                R.string.transaction_total_cost
            )
        content.totalValue.text =
            CurrencyFormatter.formatCurrencyText(detail.totalAfterFee.toString())
        binding.goToAccountsButton.setVisibility(if (detail.isConfirmation) View.VISIBLE else View.GONE)
        binding.tradeMoreButton.setVisibility(if (detail.isConfirmation) View.VISIBLE else View.GONE)
        // The progress indicator inside the content, separate from the screen-level one that
        // setLoading toggles.
        content.progressIndicator.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
    }

    /**
     * Replaces the receipt with a yellow alert by hiding the confirmation section, the content and
     * both buttons. The loading indicator and details container are left as they are.
     */
    fun showError(errorMessage: String) {
        val binding: TransactionDetailBinding = this.binding
        binding.alertView.setVisibility(View.VISIBLE)
        binding.alertView.bindIconMessage(
            IconMessageModel(
                R.drawable.ic_alert_yellow,
                errorMessage,
                R.color.alert_icon_message_view_background
            )
        )
        binding.alertView.setVerticalDividerColor(R.color.alert_color)
        binding.confirmationSection.setVisibility(View.GONE)
        binding.content.root.setVisibility(View.GONE)
        binding.goToAccountsButton.setVisibility(View.GONE)
        binding.tradeMoreButton.setVisibility(View.GONE)
    }

    /**
     * Visibility of these buttons is left to bindDetail and showError.
     */
    fun setupButtons() {
        val binding: TransactionDetailBinding = this.binding

        val tradeMoreButton = binding.tradeMoreButton
        tradeMoreButton.applyStyle(DefaultButtonStyle)
        binding.goToAccountsButton.applyStyle(DefaultButtonStyle)

        tradeMoreButton.text =
            TradeSessionState.tradeWidgetConfigsModel.tradeMoreBitcoinButtonText
                ?: ""
        // Trade more closes through onClose. Go to accounts, below, dismisses through onDismiss.
        tradeMoreButton.setOnClickListener { controllerViewObserver.onClose() }

        val goToAccountsButton = binding.goToAccountsButton
        goToAccountsButton.text =
            TradeSessionState.tradeWidgetConfigsModel.goToAccountsButtonText
                ?: ""
        goToAccountsButton.setOnClickListener { controllerViewObserver.onDismiss() }

        binding.tvDisclosure.text =
            TradeSessionState.tradeWidgetConfigsModel.receiptDisclaimer
                ?: ""
        // Applied after the disclaimer text is set, and taps go to the listener the constructor
        // received.
        binding.tvDisclosure.applyHyperlinks(listener)
    }

    /**
     * Swaps the screen-level loading indicator with the details container, so exactly one of the
     * two is visible after each call.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingIndicator.setVisibility(View.VISIBLE)
            binding.detailsContainer.setVisibility(View.GONE)
        } else {
            binding.loadingIndicator.setVisibility(View.GONE)
            binding.detailsContainer.setVisibility(View.VISIBLE)
        }
    }

    companion object {
        /**
         * Built once when the class loads, using whatever locale Utils returns at that moment.
         */
        private val dateFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("MMM dd, yyyy", Utils.getLocale())
        private val timeFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("h:mm a 'ET'", Utils.getLocale())
    }
}
