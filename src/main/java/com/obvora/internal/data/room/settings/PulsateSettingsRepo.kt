/*
 * Wraps the settings DAO, moves Rx database work to background schedulers and delivers results on
 * the Android main thread. Construction makes sure a settings row exists and fills an in-memory
 * set of blacklisted access tokens. insertBlacklist and deleteBlacklist change that set at once
 * and then write to the database asynchronously. Errors are logged or reported to the injected
 * exception manager instead of being thrown to callers.
 */
package com.obvora.internal.data.room.settings

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.room.settings.models.PulsateBlacklistDBO
import com.obvora.internal.data.room.settings.models.PulsateFeatureFlagsDBO
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateSettingsRepo @Inject constructor(private val mPulsateSettingsDao: PulsateSettingsDao) {

    /**
     * isAccessTokenBlacklisted reads only this set; it is loaded from the database at construction
     * and then follows insertBlacklist and deleteBlacklist. HashSet is not synchronized.
     */
    private val mPulsateBlacklistSet = HashSet<String>()

    /**
     * Both loads are asynchronous, so the constructor returns before the settings row is ensured
     * or the blacklist set is filled.
     */
    init {
        // Subscribing here triggers the default-row insert when the first read fails; the result
        // is only logged.
        getPulsateSettings()
                .subscribe(object : SingleObserver<PulsateSettingsDBO> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(pulsateSettingsDBO: PulsateSettingsDBO) {
                        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_ROOM,
                                PulsateLogTag.PULSATE_DATABASE,
                                "getPulsateSettings initialized successfully")
                    }

                    override fun onError(e: Throwable) {
                        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    }

                })
        mPulsateSettingsDao.getBlacklist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<List<PulsateBlacklistDBO>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    // Delivered on the main thread. Until this runs, isAccessTokenBlacklisted
                    // returns false for tokens stored only in the database.
                    override fun onSuccess(blacklist: List<PulsateBlacklistDBO>) {
                        blacklist.forEach { mPulsateBlacklistSet.add(it.apiAccessToken) }
                    }

                    override fun onError(e: Throwable) {
                        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    }

                })
    }


    /**
     * Any error from the first read, such as Room's error for a missing row 1, leads to inserting
     * a default PulsateSettingsDBO with REPLACE and reading again. An error from that second read
     * reaches the subscriber.
     */
    fun getPulsateSettings(): Single<PulsateSettingsDBO> {
        return mPulsateSettingsDao.getSettings()
                .onErrorResumeNext {
                    //if the query fails, insert default values and read them again
                    insertSettings(PulsateSettingsDBO())
                            .andThen(mPulsateSettingsDao.getSettings()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                            )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Deferred: the insert runs only when the returned Completable is subscribed, on the io
     * scheduler.
     */
    private fun insertSettings(pulsateSettingsDBO: PulsateSettingsDBO): Completable {
        return Completable.fromAction {
            mPulsateSettingsDao.insertSettings(pulsateSettingsDBO)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Returns the DAO result unchanged; because of the declared type, callers must still handle
     * null.
     */
    suspend fun getPulsateFeatureFlags(): PulsateFeatureFlagsDBO? =
            mPulsateSettingsDao.getPulsateFeatureFlags()

    suspend fun insertFeatureFlags(pulsateFeatureFlagsDBO: PulsateFeatureFlagsDBO) =
            mPulsateSettingsDao.insertFeatureFlags(pulsateFeatureFlagsDBO)

    suspend fun updateSettings(pulsateSettingsDBO: PulsateSettingsDBO) =
            mPulsateSettingsDao.updateSettings(pulsateSettingsDBO)


    fun insertBlacklist(apiAccessToken: String) {
        // The set changes synchronously before the write, so lookups see the token at once. A
        // failed write is reported, but the token stays in the set.
        mPulsateBlacklistSet.remove(apiAccessToken)
        mPulsateBlacklistSet.add(apiAccessToken)
        val item = PulsateBlacklistDBO(apiAccessToken)

        // The write runs on the computation scheduler and nothing waits for it to finish.
        Completable.fromAction {
            mPulsateSettingsDao.insertBlacklist(item)
        }.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    }

                })
    }

    fun deleteBlacklist(apiAccessToken: String) {
        // The token is removed from memory first, so it stops counting as blacklisted even if the
        // database delete later fails.
        mPulsateBlacklistSet.remove(apiAccessToken)
        val item = PulsateBlacklistDBO(apiAccessToken)
        Completable.fromAction {
            mPulsateSettingsDao.deleteBlacklist(item)
        }.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable) {
                        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                    }

                })
    }

    /**
     * Checks only the in-memory set, never the database, so the answer depends on the
     * constructor's load having finished.
     */
    fun isAccessTokenBlacklisted(apiAccessToken: String): Boolean {
        return mPulsateBlacklistSet.contains(apiAccessToken)
    }
}
