package com.obvora.internal.features.feed.feed.data.room.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obvora.internal.data.model.feed.cards.PulsateFeed
import com.obvora.internal.data.network.dto.response.PulsateFeedDTO
import com.obvora.internal.util.PulsateUtils

/**
 * The cached first inbox page of one alias, as the JSON of its DTO. An empty string means no
 * cache (it is what a deleted user's inbox is set to) and reads as an empty feed.
 */
@Entity(tableName = "inbox")
data class PulsateInboxDBO(
    @PrimaryKey val alias: String,
    val inbox: String
) {
    fun asPulsateFeed(): PulsateFeed {
        if (inbox.isEmpty()) return PulsateFeed(listOf(), 0)
        return PulsateUtils.gson.fromJson(inbox, PulsateFeedDTO::class.java)?.asDomainModel() ?: PulsateFeed(listOf(), 0)
    }
}
