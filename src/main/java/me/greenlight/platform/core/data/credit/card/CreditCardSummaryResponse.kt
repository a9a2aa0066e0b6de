/*
 * Parcelable summary holding the requestor, so it can be passed through Android Bundles.
 */
package me.greenlight.platform.core.data.credit.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditCardSummaryResponse(
    val requestor: CreditCardRequestor
) : Parcelable
