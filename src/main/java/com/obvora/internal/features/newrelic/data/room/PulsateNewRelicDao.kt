/*
 * Room queries over the new_relic table, run as suspend calls.
 */
package com.obvora.internal.features.newrelic.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.obvora.internal.features.newrelic.domain.model.PulsateNewRelicLog

@Dao
interface PulsateNewRelicDao {

    @Insert
    suspend fun insertNewRelic(log: PulsateNewRelicLog)

    /**
     * Sorted by ascending timestamp, so the oldest stored report comes first.
     */
    @Query("SELECT * FROM new_relic ORDER BY timestamp")
    suspend fun getAllNewRelic(): List<PulsateNewRelicLog>

    /**
     * Removes every row whose type matches, for example all "crash" entries at once.
     */
    @Query("DELETE FROM new_relic WHERE type = :type")
    suspend fun deleteNewRelicWithType(type: String)

    @Query("DELETE FROM new_relic WHERE uid = :uid")
    suspend fun deleteNewRelicWithUid(uid: Long)

    @Query("DELETE FROM new_relic")
    suspend fun deleteAllNewRelic()
}
