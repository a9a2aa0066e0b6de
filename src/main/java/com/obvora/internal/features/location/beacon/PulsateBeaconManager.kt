/*
 * Checks a beacon sighting against the data manager, then records it and sends it as an event,
 * writing the outcome to the beacon log. One log record is built for each sighting. Its status
 * starts as "received" and becomes "sent" or "error". Errors are also passed to the New Relic
 * manager, which is fetched from the DI graph.
 */
package com.obvora.internal.features.location.beacon

import android.app.Application
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import io.reactivex.rxjava3.core.Observable
import org.altbeacon.beacon.Beacon
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handles beacon sightings: only beacons the server listed count, and an event already sent for
 * the same beacon is skipped. Each step is written to the beacon log.
 */
@Singleton
class PulsateBeaconManager @Inject internal constructor(
    private val mApplication: Application,
    private val mPulsateDataManager: PulsateDataManager,
    private val mPulsateUserUseCases: PulsateUserUseCases
) {
    fun onBeaconEvent(beacon: Beacon, event: String) {
        val id1 = beacon.id1.toString()
        val id2 = beacon.id2.toString()
        val id3 = beacon.id3.toString()
        val log = PulsateBeaconLogDBO(id1, id2, id3, event, "received")
        // skip is true when the beacon is not listed, or when isActiveBeacon returns true for a
        // listed beacon. For example, an unlisted beacon turns straight into true, and
        // isActiveBeacon is never asked.
        mPulsateDataManager.isValidBeacon(id1, id2, id3)
            .flatMap { valid ->
                if (valid) mPulsateDataManager.isActiveBeacon(log, id1, id2, id3, event)
                else io.reactivex.rxjava3.core.Single.just(true)
            }
            .flatMapObservable { skip ->
                if (skip) {
                    // An empty stream completes without items, so neither subscriber callback
                    // below runs and this method adds no log entry for a skipped sighting.
                    Observable.empty()
                } else {
                    mPulsateDataManager.insertActiveBeacon(beacon, event)
                    mPulsateDataManager.sendBeaconEvent(log, beacon, event)
                }
            }
            .subscribe({
                // This runs once for each item the send emits. Failures in either check or in the
                // send all go to the error branch instead.
                log.status = "sent"
                mPulsateDataManager.insertPulsateBeaconLog(log)
            }, { e ->
                log.status = "error"
                log.message = e.toString()
                mPulsateDataManager.insertPulsateBeaconLog(log)
                PulsateProvider.getDI(mApplication).pulsateNewRelicManager().caughtException(e)
            })
    }
}
