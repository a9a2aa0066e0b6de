package com.banking.nydig.network.models.response

/** A quoted trade waiting for confirmation; the quote holds for [timeToLive] seconds. */
data class CryptoTransactionPendingModel(
    val id: String,
    val side: String,
    val quantity: Double,
    val price: Double,
    val timeToLive: Int,
    val receipt: CryptoReceiptModel,
) {
    // As on the receipt: a buy's total includes the fee, a sell's total is before it.
    val totalBeforeFee: Double
        get() = if (CryptoTransactionSide.parseTransactionSide(side) == CryptoTransactionSide.SELL) receipt.total else receipt.subtotal

    val totalAfterFee: Double
        get() = if (CryptoTransactionSide.parseTransactionSide(side) == CryptoTransactionSide.BUY) receipt.total else receipt.subtotal
}
