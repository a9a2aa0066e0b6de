/*
 * Holds one page of feed items with its unread count, and converts the page back to DTO form item
 * by item.
 */
package com.obvora.internal.data.model.feed.cards

import com.obvora.internal.data.network.dto.response.PulsateFeedDTO

/**
 * One page of the inbox.
 */
class PulsateFeed(private val mFeedItems: List<PulsateFeedItem>, val unreadCount: Int) {

    fun getFeedItems(): List<PulsateFeedItem> = mFeedItems

    fun asDTOModel(): PulsateFeedDTO = PulsateFeedDTO(mFeedItems.map { it.asDTOModel() }, unreadCount)
}
