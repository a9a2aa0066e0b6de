/*
 * Keeps the beacon and geofence handlers for other code to reach, and converts locations between
 * the platform Location type and the data manager's stored record. Reads go through the data
 * manager's last-location call, while each new location is written both as the last one and into
 * the history.
 */
package com.obvora.internal.features.location

import android.location.Location
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.features.location.beacon.PulsateBeaconManager
import com.obvora.internal.features.location.geofence.PulsateGeofenceManager
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateLocationManagerPrivate @Inject internal constructor(
    val pulsateBeaconManager: PulsateBeaconManager,
    val pulsateGeofenceManager: PulsateGeofenceManager,
    private val mPulsateDataManager: PulsateDataManager,
    private val mPulsateUserUseCases: PulsateUserUseCases
) {
    /**
     * The last stored location; fails when none is stored.
     */
    fun getLastLocation(): Single<Location> =
        mPulsateDataManager.getLastLocation().map { last ->
            Location("pulsate").apply {
                // Only latitude, longitude, accuracy and time are copied, so the returned Location
                // names "pulsate" as its provider and leaves fields such as altitude or speed
                // unset.
                latitude = last.lat
                longitude = last.lng
                accuracy = last.accuracy
                time = last.time
            }
        }

    /**
     * Stores a new location as the last one and in the history.
     */
    fun onLocationChanged(location: Location) {
        mPulsateDataManager.insertLastLocation(location)
        mPulsateDataManager.insertLocationHistory(location)
    }
}
