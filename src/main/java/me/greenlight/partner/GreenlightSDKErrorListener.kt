/*
 * Receives failures as Throwables. The SDK holds it only weakly.
 */
package me.greenlight.partner

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
interface GreenlightSDKErrorListener {
    fun onError(throwable: Throwable)
}
