/*
 * Room row for one beacon, keyed by guid, plus copies of the same five fields to and from
 * PulsateBeacon.
 */
package com.obvora.internal.data.room.beacon.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obvora.internal.data.model.location.PulsateBeacon

@Entity(tableName = "beacons")
data class PulsateBeaconDBO(
    @PrimaryKey val guid: String,
    val name: String,
    val id1: String,
    val id2: String,
    val id3: String
) {
    fun asDomainModel(): PulsateBeacon = PulsateBeacon(guid, name, id1, id2, id3)

    companion object {
        // Called for each beacon by PulsateBeaconRepo.insertBeacons. When one list repeats a guid,
        // REPLACE keeps only the last occurrence.
        fun from(beacon: PulsateBeacon): PulsateBeaconDBO =
            PulsateBeaconDBO(beacon.guid, beacon.name, beacon.id1, beacon.id2, beacon.id3)
    }
}
