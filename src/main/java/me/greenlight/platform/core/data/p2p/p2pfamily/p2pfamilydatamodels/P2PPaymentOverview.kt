/*
 * Full details of one payment as returned by the payment-overview endpoint: both statuses, the
 * amount, an optional comment, timestamps, sender and receiver.
 */
package me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only comment is declared nullable, and createdAt and updatedAt stay raw strings with no date
 * parsing here.
 */
@Parcelize
data class P2PPaymentOverview(
    @SerializedName("id")
    val paymentId: String,

    @SerializedName("payment_status")
    val paymentStatus: P2PPaymentStatus,

    @SerializedName("review_status")
    val reviewStatus: P2PPaymentReviewStatus,

    @SerializedName("amount")
    val amount: P2PPaymentAmount,

    @SerializedName("comment")
    val comment: String?,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("sender")
    val sender: P2PUserPaymentOverview,

    @SerializedName("receiver")
    val receiver: P2PUserPaymentOverview,
) : Parcelable
