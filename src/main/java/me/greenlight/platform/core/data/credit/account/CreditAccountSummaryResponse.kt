/*
 * Account summary figures, made Parcelable so they can travel in a Bundle or Intent; only
 * velocityControl may be null, and every other field is required.
 */
package me.greenlight.platform.core.data.credit.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditAccountSummaryResponse(
    val status: String,
    val currentBalance: Double,
    val availableCredit: Double,
    val apr: Double,
    val latePaymentFee: Double,
    val creditLimit: Double,
    val returnedPaymentFee: Double,
    val annualFee: Double,
    val remainingMinPaymentDue: Double,
    val remainingStatementBalance: Double,
    val velocityControl: CreditVelocityControl?,
    val cardHeader: String,
    val features: CreditAccountSummaryFeatures,
) : Parcelable
