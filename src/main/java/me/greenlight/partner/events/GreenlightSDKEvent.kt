/*
 * Closed set of events with two singleton members, so a when over GreenlightSDKEvent can be
 * exhaustive without an else branch.
 */
package me.greenlight.partner.events

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
sealed class GreenlightSDKEvent {

    @ExcludeFromGeneratedCoverageReport
    object SendMoney : GreenlightSDKEvent()

    @ExcludeFromGeneratedCoverageReport
    object UserInteraction : GreenlightSDKEvent()
}
