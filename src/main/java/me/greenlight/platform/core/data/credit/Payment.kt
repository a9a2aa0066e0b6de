/*
 * Holds a payment whose fields are all non-null, built from the nullable DTO.
 */
package me.greenlight.platform.core.data.credit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Payment(
    val token: String,
    val paymentDate: String,
    val amount: Double,
    val status: TransactionStatus,
    val type: PaymentType,
): Parcelable

/**
 * Each null field falls back to an empty string, 0.0, or the EMPTY enum value.
 */
fun PaymentDTO.toPayment() = Payment(
    token = token ?: "",
    paymentDate = paymentDate ?: "",
    amount = amount ?: 0.0,
    status = status ?: TransactionStatus.EMPTY,
    type = type ?: PaymentType.EMPTY,
)
