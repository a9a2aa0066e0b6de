/*
 * Wraps the list of custom card promotions in one parcelable response.
 */
package me.greenlight.platform.core.data.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomCardPromotionsResponse(
    val promotions: List<CustomCardPromotion>
) : Parcelable
