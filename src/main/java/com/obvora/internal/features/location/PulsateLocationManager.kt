/*
 * Keeps the location-updates flag and pushes it to the data manager, which receives the effective
 * value rather than the requested one.
 */
package com.obvora.internal.features.location

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.features.location.permission.PulsateLocationPermissionManagerPrivate
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Location tracking switch. Tracking is reported on only while the fine location permission is
 * granted.
 */
@Singleton
class PulsateLocationManager @Inject internal constructor(
    private val mPulsateLocationManagerPrivate: PulsateLocationManagerPrivate,
    private val mPulsateLocationPermissionManagerPrivate: PulsateLocationPermissionManagerPrivate,
    private val mPulsateDataManager: PulsateDataManager,
    private val mPulsateUserUseCases: PulsateUserUseCases
) {
    var isLocationUpdatesEnabled = false
        private set

    fun setLocationUpdatesEnabled(enabled: Boolean) {
        val application = PulsateProvider.getDI().application()
        // Example: enabled true without location permission gives false, and false is what gets
        // sent.
        isLocationUpdatesEnabled = enabled && mPulsateLocationPermissionManagerPrivate.hasLocationPermission(application)
        // The flag is set before the request and is not reverted if the request fails. The error
        // only goes to caughtException.
        mPulsateDataManager.setLocationSettings(isLocationUpdatesEnabled).subscribe({}, { e ->
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
        })
    }
}
