/*
 * Holds an optional physical card response; Parcelize makes it Parcelable.
 */
package me.greenlight.platform.core.data.credit.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditCardRequestor(
    val physical: CreditCardResponse? = null,
): Parcelable
