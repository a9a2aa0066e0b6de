/*
 * Wraps PulsateBeaconDao so that every database call runs on the RxJava IO scheduler. It also
 * converts AltBeacon and domain beacons into Room rows. Reads and the list replacement return cold
 * Single or Completable values that do nothing until subscribed. insertActiveBeacon subscribes
 * itself and returns nothing, so an isActiveBeacon issued right after it may run before the row is
 * written. isActiveBeacon also mutates the caller's log object on the IO thread.
 */
package com.obvora.internal.data.room.beacon

import com.obvora.internal.data.model.location.PulsateBeacon
import com.obvora.internal.data.room.beacon.models.PulsateActiveBeaconDBO
import com.obvora.internal.data.room.beacon.models.PulsateBeaconDBO
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.altbeacon.beacon.Beacon
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateBeaconRepo @Inject constructor(private val mPulsateBeaconDao: PulsateBeaconDao) {

    /**
     * Cold Single, subscribed on IO.
     */
    fun getBeaconList(): Single<List<PulsateBeaconDBO>> =
        mPulsateBeaconDao.getBeaconList().subscribeOn(Schedulers.io())

    /**
     * Runs the write on the IO scheduler; failures are dropped.
     */
    fun insertActiveBeacon(beacon: Beacon, event: String) {
        Completable.fromAction {
            // Ids are stored through toString() of AltBeacon's Identifier values. isActiveBeacon
            // only matches when callers pass ids in that same string form.
            mPulsateBeaconDao.insertActiveBeacon(
                PulsateActiveBeaconDBO(beacon.id1.toString(), beacon.id2.toString(), beacon.id3.toString(), event)
            )
        }.subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }

    /**
     * Unlike insertActiveBeacon, nothing is written until the caller subscribes, and errors reach
     * the subscriber.
     */
    fun insertBeacons(beacons: List<PulsateBeacon>): Completable =
        Completable.fromAction {
            // The mapping runs inside fromAction, so it also runs on the IO thread before the
            // transactional replace.
            mPulsateBeaconDao.replaceBeacons(beacons.map { PulsateBeaconDBO.from(it) })
        }.subscribeOn(Schedulers.io())

    /**
     * True when the same event was already stored for these ids, so the caller can skip it; the
     * log records the outcome.
     */
    fun isActiveBeacon(pulsateBeaconLogDBO: PulsateBeaconLogDBO, id1: String, id2: String, id3: String, event: String): Single<Boolean> =
        mPulsateBeaconDao.isActiveBeacon(id1, id2, id3, event)
            .doOnSuccess { active -> if (active) pulsateBeaconLogDBO.status = "duplicate" }
            .subscribeOn(Schedulers.io())

    /**
     * True only when the triple is present in the list last saved by insertBeacons.
     */
    fun isValidBeacon(id1: String, id2: String, id3: String): Single<Boolean> =
        mPulsateBeaconDao.isValidBeacon(id1, id2, id3).subscribeOn(Schedulers.io())
}
