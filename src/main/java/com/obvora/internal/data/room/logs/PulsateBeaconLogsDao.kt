/*
 * Room DAO for beacon_logs, the records of beacon events. Logs can be read all at once, by
 * logUuid, by status, or by substring search, and cleared with one delete. Every list query
 * returns the newest timestamp first.
 */
package com.obvora.internal.data.room.logs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateBeaconLogsDao {

    /**
     * REPLACE overwrites an existing row with the same key, so a log can be saved again after its
     * fields change.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPulsateBeaconLog(log: PulsateBeaconLogDBO)

    @Query("SELECT * FROM beacon_logs ORDER BY timestamp DESC")
    fun getAllPulsateBeaconLogs(): Single<List<PulsateBeaconLogDBO>>

    /**
     * Fails with EmptyResultSetException when no log has this logUuid.
     */
    @Query("SELECT * FROM beacon_logs WHERE logUuid = :logUuid")
    fun getPulsateBeaconLog(logUuid: String): Single<PulsateBeaconLogDBO>

    @Query("SELECT * FROM beacon_logs WHERE status = :status ORDER BY timestamp DESC")
    fun getPulsateBeaconLogWithStatus(status: String): Single<List<PulsateBeaconLogDBO>>

    /**
     * The search text is bound as a parameter and wrapped in % on both sides, so it matches
     * anywhere in id1, id2, id3 or message. Any % or _ typed into the search still acts as a
     * wildcard, and SQLite's LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM beacon_logs WHERE id1 LIKE '%' || :search || '%' OR id2 LIKE '%' || :search || '%' OR id3 LIKE '%' || :search || '%' OR message LIKE '%' || :search || '%' ORDER BY timestamp DESC")
    fun getPulsateBeaconLogsWithSearch(search: String): Single<List<PulsateBeaconLogDBO>>

    /**
     * Removes every beacon log in one statement.
     */
    @Query("DELETE FROM beacon_logs")
    fun deletePulsateBeaconLogs()
}
