/*
 * Bridges the Rx session call into coroutines. When the result carries data, it stores geofences
 * and beacons before handing the result back, so a caller that awaits startSession finds them
 * already written.
 */
package com.obvora.internal.pulsate

import com.obvora.internal.common.PulsateResource
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.session.PulsateStartAndGetData
import com.obvora.internal.features.session.PulsateSessionManagerPrivate
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitFirst
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Suspending forms of the session calls.
 */
@Singleton
class PulsateManagerCoroutineHelper @Inject internal constructor(
    private val mPulsateDataManager: PulsateDataManager,
    private val mPulsateSessionManagerPrivate: PulsateSessionManagerPrivate
) {
    /**
     * Starts the session and stores the geofences and beacons the server returned.
     */
    suspend fun startSession(): PulsateResource<PulsateStartAndGetData> {
        // awaitFirst takes the first emitted resource and disposes the stream, and it throws if
        // the stream errors or completes empty.
        val resource = mPulsateSessionManagerPrivate.startSession().awaitFirst()
        val data = resource.data
        // A resource without data is returned untouched, with nothing stored.
        if (data != null) {
            // The inserts run one after another, geofences first. If either fails, the exception
            // propagates and the resource is not returned.
            mPulsateDataManager.insertGeofences(data.getData.geofences).await()
            mPulsateDataManager.insertBeacons(data.getData.beacons).await()
        }
        return resource
    }
}
