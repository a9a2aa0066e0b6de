/*
 * Hands session start, end and logout to PulsateDataManager and returns its Observables as they
 * are. It subscribes to none of them, so the caller decides when they run.
 */
package com.obvora.internal.features.session

import android.app.Application
import com.obvora.internal.common.PulsateResource
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.session.PulsateStartAndGetData
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PulsateSessionManagerPrivate @Inject internal constructor(
    private val mApplication: Application,
    private val mPulsateDataManager: PulsateDataManager
) {
    /**
     * PulsateManagerCoroutineHelper.startSession uses only the first item of this stream.
     */
    fun startSession(): Observable<PulsateResource<PulsateStartAndGetData>> =
        mPulsateDataManager.startSessionGetData()

    fun endSession(): Observable<Any> = mPulsateDataManager.endSessionUpdateData()

    fun logout(): Observable<Any> = mPulsateDataManager.logoutCurrentUser()
}
