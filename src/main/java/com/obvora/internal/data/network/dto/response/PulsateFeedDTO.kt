/*
 * Parsed feed page whose fields may be null when the JSON leaves them out; asDomainModel maps each
 * item through PulsateFeedItemDTO, keeping the order.
 */
package com.obvora.internal.data.network.dto.response

import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.PulsateFeed
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTO

data class PulsateFeedDTO(
    @SerializedName("feed") val feed: List<PulsateFeedItemDTO>?,
    @SerializedName("unread_count") val unreadCount: Int?
) {
    /**
     * A missing feed gives an empty page and a missing unread_count gives 0.
     */
    fun asDomainModel(): PulsateFeed =
        PulsateFeed((feed ?: listOf()).map { it.asDomainModel() }, unreadCount ?: 0)
}
