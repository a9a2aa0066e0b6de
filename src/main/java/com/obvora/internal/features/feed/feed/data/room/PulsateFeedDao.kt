/*
 * Reads the cached inbox row for one alias, returning null when no row exists.
 */
package com.obvora.internal.features.feed.feed.data.room

import androidx.room.Dao
import androidx.room.Query
import com.obvora.internal.features.feed.feed.data.room.models.PulsateInboxDBO

@Dao
interface PulsateFeedDao {

    @Query("SELECT * FROM inbox WHERE alias = :alias")
    suspend fun getInbox(alias: String): PulsateInboxDBO?
}
