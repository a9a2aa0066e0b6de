package com.banking.core.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Reply of the offers zone call: the offers to show. */
class SegmintZoneResponseModel(
    private val offers: List<SegmintOfferModel>? = null
) {
    /** The zone's offers; none when the reply has no list. */
    fun getOffers(): List<SegmintOfferModel> = offers ?: emptyList()

    /** One offer; kept across configuration changes in the fragment's saved state. */
    @Parcelize
    class SegmintOfferModel : Parcelable
}
