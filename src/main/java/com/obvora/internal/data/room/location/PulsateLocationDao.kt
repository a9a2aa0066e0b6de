/*
 * Room DAO for two tables: a single last_location row and an append-only location_history. Reads
 * return Single, inserts are blocking, and clearing the history is a suspend call.
 */
package com.obvora.internal.data.room.location

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.data.room.location.models.PulsateLastLocationDBO
import com.obvora.internal.data.room.location.models.PulsateLocationHistoryDBO
import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateLocationDao {

    /**
     * Reads only uid 1, the default uid of PulsateLastLocationDBO. Until the first insert, the
     * Single fails with EmptyResultSetException.
     */
    @Query("SELECT * FROM last_location WHERE uid = 1")
    fun getLastLocation(): Single<PulsateLastLocationDBO>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLastLocation(location: PulsateLastLocationDBO)

    @Query("SELECT * FROM location_history ORDER BY time")
    fun getLocationHistory(): Single<List<PulsateLocationHistoryDBO>>

    /**
     * No conflict strategy is needed, because uid is generated and every call adds a new row.
     */
    @Insert
    fun insertLocationHistory(location: PulsateLocationHistoryDBO)

    /**
     * suspend, unlike the rest of this DAO, so it must be called from a coroutine.
     */
    @Query("DELETE FROM location_history")
    suspend fun deleteLocationHistory()
}
