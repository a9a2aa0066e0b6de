/*
 * Bridges the platform Logger to SDKLogger by forwarding only ERROR-level platform logs, each
 * wrapped in a new Throwable carrying the log's message. The SDKLogger is fetched from a Provider
 * on each forwarded call.
 */
package me.greenlight.partner.logging

import javax.inject.Inject
import javax.inject.Provider
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.foundation.log.Logger

@ExcludeFromGeneratedCoverageReport
internal class GreenlightLoggerAdapter @Inject constructor(
    private val sdkLogger: Provider<SDKLogger>
) : Logger {
    override fun log(
        log: me.greenlight.platform.foundation.log.Log
    ) {
        if (log.level != me.greenlight.platform.foundation.log.Log.Level.ERROR) {
            return
        }

        sdkLogger.get().log(
            Throwable(
                message = log.message
            )
        )
    }
}
