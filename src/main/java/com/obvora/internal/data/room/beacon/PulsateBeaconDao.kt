/*
 * Room DAO for two tables: beacons, the stored beacon list, and active_beacons, which holds the
 * events already recorded per beacon. Queries return RxJava Single. The insert and delete methods
 * are blocking calls, which PulsateBeaconRepo runs on the IO scheduler.
 */
package com.obvora.internal.data.room.beacon

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.obvora.internal.data.room.beacon.models.PulsateActiveBeaconDBO
import com.obvora.internal.data.room.beacon.models.PulsateBeaconDBO
import io.reactivex.rxjava3.core.Single

@Dao
interface PulsateBeaconDao {

    @Query("SELECT * FROM beacons")
    fun getBeaconList(): Single<List<PulsateBeaconDBO>>

    @Query("DELETE FROM beacons")
    fun deleteBeacons()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBeacons(beacons: List<PulsateBeaconDBO>)

    /**
     * The server's list replaces the stored one.
     */
    @Transaction
    fun replaceBeacons(beacons: List<PulsateBeaconDBO>) {
        // Both steps run in one transaction, so a reader never sees the table half replaced. An
        // empty list leaves the table empty.
        deleteBeacons()
        insertBeacons(beacons)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertActiveBeacon(activeBeacon: PulsateActiveBeaconDBO)

    /**
     * Matches only when the stored event equals the argument. active_beacons is keyed on the id
     * triple alone, so a later insert overwrites the earlier event, and only the latest one can
     * match.
     */
    @Query("SELECT COUNT(*) > 0 FROM active_beacons WHERE id1 = :id1 AND id2 = :id2 AND id3 = :id3 AND event = :event")
    fun isActiveBeacon(id1: String, id2: String, id3: String, event: String): Single<Boolean>

    /**
     * Plain equality on all three ids against the stored beacon list.
     */
    @Query("SELECT COUNT(*) > 0 FROM beacons WHERE id1 = :id1 AND id2 = :id2 AND id3 = :id3")
    fun isValidBeacon(id1: String, id2: String, id3: String): Single<Boolean>
}
