/*
 * Feed item whose fields are all non-null except attrs; asDTOModel copies the fields into the DTO
 * in the same order and passes attrs through unchanged.
 */
package com.obvora.internal.data.model.feed.cards

import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardAttrsDTO

/**
 * One inbox item (a card or a message thread).
 */
data class PulsateFeedItem(
    val guid: String,
    val type: String,
    val title: String,
    val unread: Boolean,
    val createdAt: String,
    val attrs: PulsateCardAttrsDTO?
) {
    fun asDTOModel(): PulsateFeedItemDTO = PulsateFeedItemDTO(guid, type, title, unread, createdAt, attrs)
}
