/*
 * Looks up the active user's alias, then that alias's cached inbox row. It returns null when no
 * row exists and an empty feed when the row's JSON is empty.
 */
package com.obvora.internal.features.feed.feed.domain.use_case

import com.obvora.internal.data.model.feed.cards.PulsateFeed
import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.features.feed.feed.data.PulsateFeedRepo

/**
 * Reads the inbox page cached for the active alias.
 */
class PulsateFeedUseCases(private val mFeedRepo: PulsateFeedRepo, private val mUserRepo: PulsateUserRepo) {

    suspend fun getCachedFeed(): PulsateFeed? {
        val alias = mUserRepo.getActiveUserAlias().alias
        return mFeedRepo.getInbox(alias)?.asPulsateFeed()
    }
}
