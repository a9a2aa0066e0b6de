/*
 * Stores and reads the SDK's local logs (general tagged logs, beacon, geofence and job logs)
 * through separate DAOs, and also clears the New Relic table. Three calling styles sit side by
 * side. Deletes and inserts of general, beacon and geofence logs are fire-and-forget Completables
 * that run on the IO scheduler and send failures to the New Relic manager. Their reads are
 * returned as Singles for the caller to subscribe to. Job-log calls are suspend functions that
 * catch failures themselves and write debug messages. As a lifecycle listener it reacts only to
 * the app-stop event, by clearing its composite disposable.
 */
package com.obvora.internal.data.room.logs

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.room.logs.models.PulsateBeaconLogDBO
import com.obvora.internal.data.room.logs.models.PulsateGeofenceLogDBO
import com.obvora.internal.data.room.logs.models.PulsateJobLogDBO
import com.obvora.internal.data.room.logs.models.PulsateLogDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao
import com.obvora.internal.lifecycle.PulsateLifecycleListener
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared through injection, so every caller uses the same DAOs and the same
 * composite disposable.
 */
@Singleton
class PulsateLogsRepo @Inject constructor(
    private val mPulsateLogsDao: PulsateLogsDao,
    private val mPulsateGeofenceLogsDao: PulsateGeofenceLogsDao,
    private val mPulsateBeaconLogsDao: PulsateBeaconLogsDao,
    private val mPulsateJobLogsDao: PulsateJobLogsDao,
    private val mPulsateNewRelicDao: PulsateNewRelicDao
    ) : PulsateLifecycleListener() {
    /**
     * Cleared on each app-stop event; clear() leaves the container usable for later additions,
     * unlike dispose().
     */
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Sends the message with the data-manager logging flag and tag, so these lines are grouped
     * under that debug category.
     */
    private fun log(message: String) {
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_DATA_MANAGER, PulsateLogTag.PULSATE_DATA_MANAGER, message)
    }

    /**
     * Unlike the job-log suspend functions, this has no try/catch, so a DAO failure propagates to
     * the calling coroutine.
     */
    suspend fun deleteAllNewRelic() {
        mPulsateNewRelicDao.deleteAllNewRelic()
    }

    /**
     * Returns before the delete has run: the action starts on an IO thread once subscribed, and
     * the caller gets no completion signal.
     */
    fun deletePulsateBeaconLogs() {
        Completable.fromAction {
            mPulsateBeaconLogsDao.deletePulsateBeaconLogs()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {
                }

                // Failures are reported here instead of being thrown, so callers never see a
                // delete error.
                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }

                // The Disposable is not kept, so once started the work is not cancelled by this
                // class.
                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * Same fire-and-forget pattern as the beacon delete, applied to the geofence log table.
     */
    fun deletePulsateGeofenceLogs() {
        Completable.fromAction {
            mPulsateGeofenceLogsDao.deletePulsateGeofenceLogs()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * Any exception from the DAO is caught and reported, so the caller's coroutine carries on as
     * if the delete finished.
     */
    suspend fun deletePulsateJobLogs() {
        log("deletePulsateJobLogs")
        try {
            mPulsateJobLogsDao.deleteAllPulsateJobLogs()
            log("deletePulsateJobLogs success")
        } catch (e: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            log("deletePulsateJobLogs error")
        }
    }

    /**
     * Clears the general tagged-log table using the same fire-and-forget Completable pattern as
     * the beacon and geofence deletes.
     */
    fun deletePulsateLogs() {
        Completable.fromAction {
            mPulsateLogsDao.deletePulsateLogs()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * The returned Single is cold: the query runs only when the caller subscribes, on an IO
     * thread, and the result arrives on the main thread. Errors reach the subscriber and are not
     * reported to New Relic here.
     */
    fun getAllPulsateBeaconLogs(): Single<List<PulsateBeaconLogDBO>> {
        return mPulsateBeaconLogsDao.getAllPulsateBeaconLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getAllPulsateGeofenceLogs(): Single<List<PulsateGeofenceLogDBO>> {
        return mPulsateGeofenceLogsDao.getAllPulsateGeofenceLogs()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * On failure this returns an empty ArrayList, so a caller cannot tell a failed read from a
     * table with no job logs.
     */
    suspend fun getAllPulsateJobLogs(): List<PulsateJobLogDBO> {
        log("getAllPulsateJobLogs")
        return try {
            val list = mPulsateJobLogsDao.getAllPulsateJobLog()
            log("getAllPulsateJobLogs success")
            list
        } catch (e: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            log("getAllPulsateJobLogs error")
            ArrayList()
        }
    }

    /**
     * Filtering by tag is done by the DAO query; this method only moves the work to IO and
     * delivers the result on main.
     */
    fun getAllPulsateLogsForTag(tag: String): Single<List<PulsateLogDBO>> {
        return mPulsateLogsDao.getAllPulsateLogsForTag(tag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Yields one beacon log for the given UUID; any DAO error on lookup goes to the subscriber's
     * error path.
     */
    fun getPulsateBeaconLog(logUuid: String): Single<PulsateBeaconLogDBO> {
        return mPulsateBeaconLogsDao.getPulsateBeaconLog(logUuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The status string is passed unchanged to the DAO, which decides how it is matched.
     */
    fun getPulsateBeaconLogWithStatus(status: String): Single<List<PulsateBeaconLogDBO>> {
        return mPulsateBeaconLogsDao.getPulsateBeaconLogWithStatus(status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The search text is passed unchanged to the DAO, which decides how it is matched.
     */
    fun getPulsateBeaconLogsWithSearch(search: String): Single<List<PulsateBeaconLogDBO>> {
        return mPulsateBeaconLogsDao.getPulsateBeaconLogsWithSearch(search)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Geofence counterpart of getPulsateBeaconLog, keyed by log UUID.
     */
    fun getPulsateGeofenceLog(logUuid: String): Single<PulsateGeofenceLogDBO> {
        return mPulsateGeofenceLogsDao.getPulsateGeofenceLog(logUuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Geofence counterpart of the beacon status query, with the same threading.
     */
    fun getPulsateGeofenceLogWithStatus(status: String): Single<List<PulsateGeofenceLogDBO>> {
        return mPulsateGeofenceLogsDao.getPulsateGeofenceLogWithStatus(status)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Geofence counterpart of the beacon search query, with the same threading.
     */
    fun getPulsateGeofenceLogsWithSearch(search: String): Single<List<PulsateGeofenceLogDBO>> {
        return mPulsateGeofenceLogsDao.getPulsateGeofenceLogsWithSearch(search)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * If none of the three flags is set when this is called, the log is dropped silently and no
     * work is scheduled.
     */
    fun insertPulsateBeaconLog(pulsateBeaconLogDBO: PulsateBeaconLogDBO) {
        // Location logs are only stored when location logging, test mode or multi-login mode is on
        if(PulsateDebugLogger.LOG_LOCATION_MANAGER ||
            PulsateDebugLogger.PULSATE_TEST_MODE ||
            PulsateDebugLogger.MULTI_LOGIN_MODE) {
            // The DBO passed in is captured and written later on an IO thread, so the insert may
            // land after this method returns.
            Completable.fromAction {
                mPulsateBeaconLogsDao.insertPulsateBeaconLog(pulsateBeaconLogDBO)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
        }
    }

    /**
     * Applies the same three-flag check as the beacon insert; the flags are read at call time, not
     * when the write runs.
     */
    fun insertPulsateGeofenceLog(pulsateGeofenceLogDBO: PulsateGeofenceLogDBO) {
        if(PulsateDebugLogger.LOG_LOCATION_MANAGER ||
            PulsateDebugLogger.PULSATE_TEST_MODE ||
            PulsateDebugLogger.MULTI_LOGIN_MODE) {
            Completable.fromAction {
                mPulsateGeofenceLogsDao.insertPulsateGeofenceLog(pulsateGeofenceLogDBO)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }
                })
        }
    }

    /**
     * The DBO is built before the try, so only the DAO insert is covered by the catch.
     */
    suspend fun insertPulsateJobLog(tag: String, message: String) {
        log("insertPulsateJobLog")
        val dbo = PulsateJobLogDBO(tag, message)
        try {
            // A failed insert is reported and logged, then swallowed, so callers cannot detect
            // that the job log was lost.
            mPulsateJobLogsDao.insertPulsateJobLog(dbo)
            log("insertPulsateJobLog success")
        } catch (e: Exception) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
            log("insertPulsateJobLog error")
        }
    }

    /**
     * Unlike the beacon and geofence inserts, this has no flag check, so a general log is written
     * whenever it is called.
     */
    fun insertPulsateLog(tag: String, message: String) {
        Completable.fromAction {
            // Built inside the action, so the DBO is created on the IO thread at subscribe time.
            val dbo = PulsateLogDBO(tag, message)
            mPulsateLogsDao.insertPulsateLog(dbo)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    /**
     * Activity events need no handling here.
     */
    override fun onPulsateActivityEvent(event: PulsateActivityEvent) {
    }

    /**
     * Only OnAppStop is acted on; every other app event is ignored.
     */
    override fun onPulsateAppEvent(event: PulsateAppEvent) {
        if (event is PulsateAppEvent.OnAppStop) {
            mCompositeDisposable.clear()
        }
    }

    /**
     * Fragment events need no handling here.
     */
    override fun onPulsateFragmentEvent(event: PulsateFragmentEvent) {
    }

    /**
     * Session events need no handling here.
     */
    override fun onPulsateSessionEvent(event: PulsateSessionEvent) {
    }
}
