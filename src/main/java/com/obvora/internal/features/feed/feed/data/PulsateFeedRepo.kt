/*
 * Passes inbox lookups by alias straight to the Room DAO, returning null when no row matches.
 */
package com.obvora.internal.features.feed.feed.data

import com.obvora.internal.features.feed.feed.data.room.PulsateFeedDao
import com.obvora.internal.features.feed.feed.data.room.models.PulsateInboxDBO

class PulsateFeedRepo(private val mPulsateFeedDao: PulsateFeedDao) {

    suspend fun getInbox(alias: String): PulsateInboxDBO? = mPulsateFeedDao.getInbox(alias)
}
