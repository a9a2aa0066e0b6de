/*
 * Records device locations in two forms. One last-location row is overwritten on each update, and
 * a history table grows by one row per call and is read back in time order. Writes subscribe
 * themselves on IO and drop errors. Reads are cold Singles on IO. deleteLocationHistory is the
 * only suspend call, so it needs a coroutine rather than an Rx subscription.
 */
package com.obvora.internal.data.room.location

import android.location.Location
import com.obvora.internal.data.room.location.models.PulsateLastLocationDBO
import com.obvora.internal.data.room.location.models.PulsateLocationHistoryDBO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateLocationRepo @Inject constructor(private val mPulsateLocationDao: PulsateLocationDao) {

    suspend fun deleteLocationHistory() = mPulsateLocationDao.deleteLocationHistory()

    /**
     * Errors with EmptyResultSetException until insertLastLocation has written a row at least
     * once.
     */
    fun getLastLocation(): Single<PulsateLastLocationDBO> =
        mPulsateLocationDao.getLastLocation().subscribeOn(Schedulers.io())

    fun getLocationHistory(): Single<List<PulsateLocationHistoryDBO>> =
        mPulsateLocationDao.getLocationHistory().subscribeOn(Schedulers.io())

    /**
     * Copies latitude, longitude, accuracy and fix time. The uid defaults to 1, so REPLACE
     * overwrites the previous last location.
     */
    fun insertLastLocation(location: Location) {
        Completable.fromAction {
            mPulsateLocationDao.insertLastLocation(
                PulsateLastLocationDBO(location.latitude, location.longitude, location.accuracy, location.time)
            )
        }.subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }

    /**
     * Each call adds a row, and the history is emptied only by deleteLocationHistory.
     */
    fun insertLocationHistory(location: Location) {
        Completable.fromAction {
            mPulsateLocationDao.insertLocationHistory(
                PulsateLocationHistoryDBO(location.latitude, location.longitude, location.accuracy, location.time)
            )
        }.subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }
}
