/*
 * Wraps PulsateGeofenceDao so that every call runs on the RxJava IO scheduler and domain geofences
 * are mapped to rows. Reads and the list replacement are cold and wait for a subscriber.
 * insertActiveGeofence subscribes itself and drops errors, so a failed write goes unnoticed.
 * isActiveGeofence marks the caller's log object when the transition is already stored.
 */
package com.obvora.internal.data.room.geofence

import com.obvora.internal.data.model.location.PulsateGeofence
import com.obvora.internal.data.room.geofence.models.PulsateActiveGeofenceDBO
import com.obvora.internal.data.room.geofence.models.PulsateGeofenceDBO
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateGeofenceRepo @Inject constructor(private val mPulsateGeofenceDao: PulsateGeofenceDao) {

    fun getGeofenceList(): Single<List<PulsateGeofenceDBO>> =
        mPulsateGeofenceDao.getGeofenceList().subscribeOn(Schedulers.io())

    /**
     * A missing guid arrives as an EmptyResultSetException error from Room, not as an empty value.
     */
    fun getGeofenceWithGuid(geofenceGuid: String): Single<PulsateGeofenceDBO> =
        mPulsateGeofenceDao.getGeofenceWithGuid(geofenceGuid).subscribeOn(Schedulers.io())

    /**
     * Fire and forget: the caller cannot tell whether the row was written. An isActiveGeofence
     * call made right afterwards may run before the write lands.
     */
    fun insertActiveGeofence(guid: String, transition: Int) {
        Completable.fromAction {
            mPulsateGeofenceDao.insertActiveGeofence(PulsateActiveGeofenceDBO(guid, transition))
        }.subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }

    /**
     * Nothing happens until the caller subscribes, and failures reach the subscriber.
     */
    fun insertGeofences(geofences: List<PulsateGeofence>): Completable =
        Completable.fromAction {
            // Mapping and the transactional replace both run on the IO thread.
            mPulsateGeofenceDao.replaceGeofences(geofences.map { PulsateGeofenceDBO.from(it) })
        }.subscribeOn(Schedulers.io())

    /**
     * True when the same transition was already stored for this geofence; the log records it.
     */
    fun isActiveGeofence(pulsateGeofenceLogDBO: PulsateGeofenceLogDBO, guid: String, transition: Int): Single<Boolean> =
        mPulsateGeofenceDao.isActiveGeofence(guid, transition)
            .doOnSuccess { active -> if (active) pulsateGeofenceLogDBO.status = "duplicate" }
            .subscribeOn(Schedulers.io())
}
