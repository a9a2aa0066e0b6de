/*
 * Receives GreenlightSDKEvent notifications. GreenlightSDK.init wraps it in a WeakReference.
 */
package me.greenlight.partner

import me.greenlight.partner.events.GreenlightSDKEvent
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
interface GreenlightSDKEventListener {
    fun onEvent(event: GreenlightSDKEvent)
}
