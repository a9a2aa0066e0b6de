/*
 * Room access to a single polygon geofence record kept at uid 1. Inserting replaces that row, the
 * query reads it as an RxJava Single, and the delete clears it.
 */
package com.obvora.internal.data.room.polygon

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvora.internal.data.room.polygon.models.PulsatePolygonGeofenceDBO
import io.reactivex.rxjava3.core.Single

@Dao
interface PulsatePolygonDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPolygonGeofences(polygonGeofence: PulsatePolygonGeofenceDBO)

    /**
     * Room's Single signals an error, not null, when row 1 is absent.
     */
    @Query("SELECT * FROM pulsate_polygon_geofences WHERE uid = 1")
    fun getAllPolygonGeofences(): Single<PulsatePolygonGeofenceDBO>

    @Query("DELETE FROM pulsate_polygon_geofences WHERE uid = 1")
    fun deleteAllPolygonGeofences()

}
