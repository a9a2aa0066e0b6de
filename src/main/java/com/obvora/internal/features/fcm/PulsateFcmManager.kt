/*
 * Forwards the user's push choice and token changes to the data and user layers.
 * setPushNotificationEnabled always queues an update of the push field on a background coroutine.
 * It calls setPushPreferences only when the choice differs from the last one, which
 * mLastPushEnabled tracks. resetLocalChanges clears that value so the next choice goes out again.
 * Rx results go to an observer that only reports errors.
 */
package com.obvora.internal.features.fcm

import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.features.user.use_case.PulsateUserField
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Push state of the user. The last push choice sent is remembered so the same choice is not sent
 * twice; resetLocalChanges forgets it (after the user's data was deleted).
 */
@Singleton
class PulsateFcmManager @Inject internal constructor(
    private val mPulsateDataManager: PulsateDataManager,
    private val mPulsateUserUseCases: PulsateUserUseCases
) {
    /**
     * SupervisorJob keeps one failed update from cancelling later launches on this scope.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mHandler = CoroutineExceptionHandler { _, e ->
        PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
    }
    /**
     * null means nothing has been sent yet, so the first call always passes the check; calling
     * with true twice sends the preference only once.
     */
    private var mLastPushEnabled: Boolean? = null

    fun setPushNotificationEnabled(enabled: Boolean) {
        mScope.launch(mHandler) {
            mPulsateUserUseCases.updateUserData(field = PulsateUserField.UPDATE_PUSH, value = enabled.toString())
        }
        if (mLastPushEnabled == enabled) return
        mLastPushEnabled = enabled
        mPulsateDataManager.setPushPreferences(!enabled).subscribe(reportingObserver())
    }

    /**
     * A new token is sent with the next user update.
     */
    fun onNewToken(token: String) {
        mPulsateDataManager.updateUser().subscribe(reportingObserver())
    }

    fun resetLocalChanges() {
        mLastPushEnabled = null
    }

    private fun reportingObserver() = object : Observer<Any> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(t: Any) {}
        // Errors from the Rx call are reported, not thrown; success and completion are ignored.
        override fun onError(e: Throwable) {
            PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
        }
        override fun onComplete() {}
    }
}
