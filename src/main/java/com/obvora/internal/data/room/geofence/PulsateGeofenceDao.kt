/*
 * Room DAO for geofences and for active_geofences, which keeps the last stored transition per
 * geofence guid. Queries return Single, and writes are blocking calls.
 */
package com.obvora.internal.data.room.geofence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.obvora.internal.data.room.geofence.models.PulsateActiveGeofenceDBO
import com.obvora.internal.data.room.geofence.models.PulsateGeofenceDBO
import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateGeofenceDao {

    @Query("SELECT * FROM geofences")
    fun getGeofenceList(): Single<List<PulsateGeofenceDBO>>

    /**
     * Room's Single fails with EmptyResultSetException when no row has this guid; it does not emit
     * null.
     */
    @Query("SELECT * FROM geofences WHERE guid = :guid")
    fun getGeofenceWithGuid(guid: String): Single<PulsateGeofenceDBO>

    @Query("DELETE FROM geofences")
    fun deleteGeofences()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGeofences(geofences: List<PulsateGeofenceDBO>)

    @Transaction
    fun replaceGeofences(geofences: List<PulsateGeofenceDBO>) {
        // Delete and insert share one transaction, so the stored list is swapped as a whole. An
        // empty list clears it.
        deleteGeofences()
        insertGeofences(geofences)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertActiveGeofence(activeGeofence: PulsateActiveGeofenceDBO)

    /**
     * Since guid alone is the key, this is true only if the latest stored transition equals the
     * argument. For example, after storing 1 and then 2, a query for 1 returns false.
     */
    @Query("SELECT COUNT(*) > 0 FROM active_geofences WHERE guid = :guid AND transition = :transition")
    fun isActiveGeofence(guid: String, transition: Int): Single<Boolean>
}
