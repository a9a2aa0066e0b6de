/*
 * Checks a geofence transition against the data manager, then records and sends it, logging the
 * result. A single log record follows each transition from "received" to "sent" or "error". Errors
 * are also handed to the New Relic manager fetched from the DI graph.
 */
package com.obvora.internal.features.location.geofence

import android.app.Application
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handles geofence transitions: a transition already sent for the same geofence is skipped, a new
 * one is stored and sent. Each step is written to the geofence log.
 */
@Singleton
class PulsateGeofenceManager @Inject internal constructor(
    private val mApplication: Application,
    private val mPulsateDataManager: PulsateDataManager
) {
    fun onGeofenceTransition(guid: String, transition: Int, lat: Double, lng: Double) {
        val log = PulsateGeofenceLogDBO(guid, transition, "received")
        // When isActiveGeofence returns true, the stream completes empty and no log callback below
        // runs. Otherwise the transition is stored and then sent.
        mPulsateDataManager.isActiveGeofence(log, guid, transition)
            .flatMapObservable { active ->
                if (active) {
                    Observable.empty()
                } else {
                    mPulsateDataManager.insertActiveGeofence(guid, transition)
                    // The coordinates go only into the sent event; insertActiveGeofence receives
                    // just the guid and the transition code.
                    mPulsateDataManager.sendGeofenceEvent(log, guid, transition, lat, lng)
                }
            }
            .subscribe({
                log.status = "sent"
                mPulsateDataManager.insertPulsateGeofenceLog(log)
            }, { e ->
                log.status = "error"
                // The message keeps the exception's class name and text, and the same log record
                // is then stored with status "error".
                log.message = e.toString()
                mPulsateDataManager.insertPulsateGeofenceLog(log)
                PulsateProvider.getDI(mApplication).pulsateNewRelicManager().caughtException(e)
            })
    }
}
