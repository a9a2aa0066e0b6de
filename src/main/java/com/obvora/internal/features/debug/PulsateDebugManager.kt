/*
 * Controls the SDK's debug features: test mode, multi-login mode, network interceptor
 * installation, log cleanup and launching debug screens. Test mode is switched on or off either
 * from stored settings in checkTestMode or from a push payload in handlePulsateNotification. Both
 * pair install with enterTestMode, and exitTestMode with uninstall. Mode flags live in static
 * fields of PulsateDebugLogger and are shared across the process, while isInstalled belongs to
 * this singleton. Settings writes and some log deletions run as coroutines on an IO scope.
 */
package com.obvora.internal.features.debug

import android.app.Application
import android.content.Intent

import com.chuckerteam.chucker.api.Chucker
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.location.PulsateBeacon
import com.obvora.internal.data.model.location.PulsateGeofence
import com.obvora.internal.data.network.PulsateRequestManager
import com.obvora.internal.data.room.settings.models.PulsateSettingsDBO
import com.obvora.internal.features.debug.ui.location.beacon.PulsateDebugBeaconActivity
import com.obvora.internal.features.debug.ui.location.geofence.PulsateDebugGeofenceActivity
import com.obvora.internal.features.settings.use_case.PulsateSettingsField
import com.obvora.internal.features.settings.use_case.PulsateSettingsUseCases

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.SingleObserver

@Singleton
class PulsateDebugManager @Inject constructor(
    private val mApplication: Application,
    private val mPulsateDebugDataManager: PulsateDebugDataManager,
    private val mPulsateRequestManager: PulsateRequestManager,
    private val mPulsateDataManager: PulsateDataManager,
    private val mPulsateSettingsUseCases: PulsateSettingsUseCases
) {

    /**
     * Guards install and uninstall, so repeated calls to either do nothing after the first.
     */
    private var isInstalled = false
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope or its other coroutines,
     * and all work runs on Dispatchers.IO.
     */
    private val mScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Ignores both arguments, so an exception thrown in a coroutine launched with this handler is
     * dropped rather than passed to the thread's uncaught-exception handler.
     */
    private val mHandler = CoroutineExceptionHandler { _, _ -> }

    private fun addInterceptors(application: Application) {
        mPulsateRequestManager.apply {
            val interceptors = ArrayList<okhttp3.Interceptor>()
            addInterceptors(interceptors)
        }
    }

    private fun removeInterceptors() {
        mPulsateRequestManager.apply {
            val interceptors = ArrayList<okhttp3.Interceptor>()
            addInterceptors(interceptors)
        }
    }

    fun checkTestMode() {
        // Reads settings once. onError does nothing, so a failed read leaves every mode and the
        // install state unchanged.
        mPulsateDataManager.getPulsateSettings().subscribe(object : SingleObserver<PulsateSettingsDBO> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onSuccess(pulsateSettingsDBO: PulsateSettingsDBO) {
                when {
                    pulsateSettingsDBO.isTestMode -> {
                        install(mApplication)
                        enterTestMode()
                    }

                    // Reached only when stored test mode is off. While multi-login mode is on,
                    // nothing is torn down, which keeps the install made by enterMultiloginMode.
                    !PulsateDebugLogger.MULTI_LOGIN_MODE -> {
                        exitTestMode()
                        uninstall()
                    }
                }

            }

            override fun onError(e: Throwable) {

            }

        })
    }

    fun enterMultiloginMode() {
        // Sets the static flag before install, so later calls skip both steps.
        if (!PulsateDebugLogger.MULTI_LOGIN_MODE) {
            PulsateDebugLogger.MULTI_LOGIN_MODE = true
            install(mApplication)
        }
    }

    fun enterTestMode() {
        // The flag flips synchronously before the write is launched, so a second call returns at
        // once even if the first settings update has not finished.
        if (!PulsateDebugLogger.PULSATE_TEST_MODE) {
            PulsateDebugLogger.PULSATE_TEST_MODE = true
            mScope.launch(mHandler) {
                mPulsateSettingsUseCases.updateSettings(PulsateSettingsField.UPDATE_TEST_MODE, "true")
            }
        }
    }

    fun exitTestMode() {
        if (PulsateDebugLogger.PULSATE_TEST_MODE) {
            PulsateDebugLogger.PULSATE_TEST_MODE = false
            mScope.launch(mHandler) {
                mPulsateSettingsUseCases.updateSettings(PulsateSettingsField.UPDATE_TEST_MODE, "false")
            }
            PulsateProvider.getDI().pulsateManager().logPulsateState()
            // Log upload starts 10 seconds after this call on the computation scheduler and then
            // moves into mScope, so the caller is not blocked.
            Completable.timer(10, TimeUnit.SECONDS, Schedulers.computation())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onComplete() {
                        mScope.launch(mHandler) {
                            // Screen logs are sent only if the first upload does not throw. Any
                            // throwable from either call goes to caughtException instead of
                            // mHandler.
                            try {
                                PulsateLogTag.sendLogsToFirebaseStorage()
                                PulsateLogTag.sendScreenLogsToFirebaseStorage()
                            } catch (e: Throwable) {
                                PulsateProvider.getDI().pulsateNewRelicManager().caughtException(e)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                })
        }
    }

    //region Helper Methods
    fun crashSDK() {
        // Throws on the caller's thread, and nothing here catches it.
        throw RuntimeException("Test SDK Crash")
    }

    fun freezeSDK() {
        // Blocks whichever thread calls it for good and never returns.
        while (true) {
            //Execute forever
        }
    }

    fun handlePulsateNotification(fcmDataPayload: Map<String, String>) {
        when {
            // Only these two exact strings act. A missing key or any other value leaves state
            // unchanged.
            fcmDataPayload.containsKey("message") && fcmDataPayload["message"] == "pulsate_test_mode = true" -> {
                install(mApplication)
                enterTestMode()
            }

            fcmDataPayload.containsKey("message") && fcmDataPayload["message"] == "pulsate_test_mode = false" -> {
                exitTestMode()
                uninstall()
            }
        }
    }

    fun install(application: Application) {
        if (!isInstalled) {
            isInstalled = true
            addInterceptors(application)
        }
    }

    fun uninstall() {
        if (isInstalled) {
            isInstalled = false
            removeInterceptors()
        }
    }

    /**
     * Each read delegates to the data manager, and nothing is cached here.
     */
    val allBeacons: List<PulsateBeacon>
        get() = mPulsateDebugDataManager.allBeacons

    val allGeofences: List<PulsateGeofence>
        get() = mPulsateDebugDataManager.allGeofences

    val activeGeofences: List<PulsateGeofence>
        get() = mPulsateDebugDataManager.activeGeofences

    fun deleteAllLogs() {
        // These three run on the caller's thread. The deletions launched below run later on IO, so
        // the method returns before they finish, and mHandler drops any failure in them.
        mPulsateDataManager.deletePulsateLogs()
        mPulsateDataManager.deletePulsateBeaconLogs()
        mPulsateDataManager.deletePulsateGeofenceLogs()

        mScope.launch(mHandler) {
            mPulsateDataManager.deletePulsateJobLogs()
            mPulsateDataManager.deleteAllNewRelic()
            mPulsateDataManager.deleteLocationHistory()
        }
    }
    //endregion

    //region Activity Launch Methods
    fun showBeacons() {
        mApplication.startActivity(PulsateDebugBeaconActivity.createIntent(mApplication))
    }

    fun showMap() {
        mApplication.startActivity(PulsateDebugGeofenceActivity.createIntent(mApplication))
    }

    fun showNetwork() {
        // Starting an activity from the Application context needs FLAG_ACTIVITY_NEW_TASK.
        // Assigning flags replaces any flags Chucker set before CLEAR_TOP is added.
        mApplication.startActivity(Chucker.getLaunchIntent(mApplication).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
    }
    //endregion
}
