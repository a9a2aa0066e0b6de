package com.obvora.internal.features.debug

import com.obvora.internal.data.model.location.PulsateBeacon
import com.obvora.internal.data.model.location.PulsateGeofence
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The regions the debug screens list; the location managers fill it.
 */
@Singleton
class PulsateDebugDataManager @Inject constructor() {
    var allBeacons: List<PulsateBeacon> = listOf()
    var allGeofences: List<PulsateGeofence> = listOf()
    var activeGeofences: List<PulsateGeofence> = listOf()
}
