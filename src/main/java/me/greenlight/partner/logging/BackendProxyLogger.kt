/*
 * Turns a Throwable into an error-status Log stamped with the configured partner id and sends it
 * through LogsApi on a background coroutine. It sends only while the errorLogging feature toggle
 * is on, and at most one send runs at a time; logs arriving meanwhile are dropped, not queued.
 */
package me.greenlight.partner.logging

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.greenlight.common.extensions.DateExt
import me.greenlight.common.extensions.isFeatureToggleEnabled
import me.greenlight.partner.data.api.LogsApi
import me.greenlight.partner.features.GreenlightSDKDefaultFeaturesState
import me.greenlight.partner.features.toFeatureToggle
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider

@ExcludeFromGeneratedCoverageReport
internal class BackendProxyLogger @Inject constructor(
    private val logsApi: LogsApi,
    private val featureToggleProvider: FeatureToggleProvider,
    private val partnerLoggingConfig: PartnerLoggingConfig
) : SDKLogger {

    /**
     * Set while a send is in progress and cleared when it ends; guarded by the lock on this
     * instance.
     */
    private var activeJob: Job? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    private val isErrorLoggingEnabled: Boolean
        get() = featureToggleProvider.isFeatureToggleEnabled(
            GreenlightSDKDefaultFeaturesState.errorLogging.toFeatureToggle()
        )

    private fun logInternal(
        log: Log
    ) {
        // Check and assignment share one lock so two callers cannot both start a send.
        val job = synchronized(this) {
            if (activeJob != null || !isErrorLoggingEnabled) {
                return
            }

            // Lazy start records the job in activeJob before it can run; it is started once the
            // lock is released.
            coroutineScope.launch(start = CoroutineStart.LAZY) {
                try {
                    logsApi.log(log)
                } catch (e: Exception) {
                    // Failures while sending a log are ignored.
                } finally {
                    // Cleared after success, failure or cancellation alike, so the next log can be
                    // sent.
                    synchronized(this@BackendProxyLogger) { activeJob = null }
                }
            }.also { activeJob = it }
        }
        job.start()
    }

    private fun Throwable.toLog(
        partner: String,
        message: String? = null
    ): Log {
        return Log(
            message = message ?: this.message ?: "",
            status = LogStatus.ERROR,
            partner = partner,
            error = ErrorInfo(
                kind = javaClass.name,
                message = message ?: this.message ?: "",
                stack = stackTraceToString()
            ),
            timestamp = DateExt.currentTimeStamp
        )
    }

    override fun log(
        error: Throwable
    ) {
        val log = error.toLog(
            partner = partnerLoggingConfig.partnerLoggingId
        )
        logInternal(log)
    }
}
