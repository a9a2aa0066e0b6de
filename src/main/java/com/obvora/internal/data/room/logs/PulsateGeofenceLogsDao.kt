/*
 * Room DAO for geofence_logs, the records of geofence events. Logs can be read in full, by
 * logUuid, by status, or by substring search, and cleared in one delete. Every list query returns
 * the newest timestamp first.
 */
package com.obvora.internal.data.room.logs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateGeofenceLogsDao {

    /**
     * REPLACE overwrites a row with the same key, so a changed log can be stored again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPulsateGeofenceLog(log: PulsateGeofenceLogDBO)

    @Query("SELECT * FROM geofence_logs ORDER BY timestamp DESC")
    fun getAllPulsateGeofenceLogs(): Single<List<PulsateGeofenceLogDBO>>

    /**
     * Fails with EmptyResultSetException when no log has this logUuid.
     */
    @Query("SELECT * FROM geofence_logs WHERE logUuid = :logUuid")
    fun getPulsateGeofenceLog(logUuid: String): Single<PulsateGeofenceLogDBO>

    @Query("SELECT * FROM geofence_logs WHERE status = :status ORDER BY timestamp DESC")
    fun getPulsateGeofenceLogWithStatus(status: String): Single<List<PulsateGeofenceLogDBO>>

    /**
     * Searches guid and message only. The bound text is wrapped in %, and any % or _ inside it
     * still acts as a wildcard; SQLite's LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM geofence_logs WHERE guid LIKE '%' || :search || '%' OR message LIKE '%' || :search || '%' ORDER BY timestamp DESC")
    fun getPulsateGeofenceLogsWithSearch(search: String): Single<List<PulsateGeofenceLogDBO>>

    /**
     * Clears all geofence logs in one statement.
     */
    @Query("DELETE FROM geofence_logs")
    fun deletePulsateGeofenceLogs()
}
