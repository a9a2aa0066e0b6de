/*
 * Pairs a payment id with an expiry date string that may be null.
 */
package me.greenlight.platform.core.data.p2p.models

data class DismissedPayment(
    val paymentId: String,
    val expireDate: String?
)
