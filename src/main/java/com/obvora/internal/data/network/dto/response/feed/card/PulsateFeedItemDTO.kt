/*
 * Nullable form of a feed item as read from JSON; asDomainModel turns it into the non-null
 * PulsateFeedItem.
 */
package com.obvora.internal.data.network.dto.response.feed.card

import com.google.gson.annotations.SerializedName
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardAttrsDTO

data class PulsateFeedItemDTO(
    @SerializedName("guid") val guid: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("unread") val unread: Boolean?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("attrs") val attrs: PulsateCardAttrsDTO?
) {
    /**
     * Missing strings become "", a missing unread becomes false and attrs stays null; for example
     * {"guid":"a"} maps to guid a with empty type, title and createdAt.
     */
    fun asDomainModel(): PulsateFeedItem =
        PulsateFeedItem(guid ?: "", type ?: "", title ?: "", unread ?: false, createdAt ?: "", attrs)
}
