package com.banking.nydig.network.models.response

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

/** One executed crypto trade with its receipt. */
data class CryptoTransactionDetailModel(
    val id: String,
    val side: String,
    val quantity: Double,
    val price: Double,
    val createdAt: String?,
    val receipt: CryptoReceiptModel,
    val receiptInfo: CryptoReceiptInfoModel,
    val transactionReceiptId: String?,
) {
    /** The creation time (ISO-8601) in the given zone, or null when absent or unreadable. */
    fun getCreatedDate(zoneId: String): ZonedDateTime? = try {
        createdAt?.let { Instant.parse(it).atZone(ZoneId.of(zoneId)) }
    } catch (e: Exception) {
        null
    }
}
