package com.banking.nydig.flow.trade.models

/** The texts the trade screens show, as the institution configures them. Any may be missing. */
data class TradingWidgetModel(
    val buyBitcoinPanelHeadingText: String? = null,
    val sellBitcoinPanelHeadingText: String? = null,
    val priceHeadingText: String? = null,
    val priceRefreshBtnARIALabel: String? = null,
    val quoteProgressBarARIALabelText: String? = null,
    val amountExceedsBalanceErrorText: String? = null,
    val balanceDisclaimer: String? = null,
    val fiDisclaimer: String? = null,
    val receiptDisclaimer: String? = null,
    val sellAllButtonText: String? = null,
    val sellAllCutOffPercentage: String? = null,
    val sellAllCutOffAlertHeadingText: String? = null,
    val sellAllCutOffAlertBodyText: String? = null,
    val transactionsEmptyStateTitle: String? = null,
    val transactionReceiptsTitle: String? = null,
    val loadTransactionErrorText: String? = null,
    val tradeMoreBitcoinButtonText: String? = null,
    val goToAccountsButtonText: String? = null,
    val buyConfirmationText: String? = null,
    val sellConfirmationText: String? = null,
)
