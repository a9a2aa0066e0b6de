package com.obvora.internal.features.feed.feed.model

import com.obvora.internal.common.PulsateNetworkState
import com.obvora.internal.data.model.feed.cards.PulsateFeedItem

/**
 * One loaded inbox page and the error, if any, that came with it.
 */
data class PulsateFeedState(
    val pageNum: Int,
    val messages: MutableList<PulsateFeedItem>,
    val isEmptyState: Boolean,
    val error: PulsateNetworkState
)
