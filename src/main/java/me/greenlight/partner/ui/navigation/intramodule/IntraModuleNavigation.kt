/*
 * Implements the shared Navigation interface as a no-op, in which navigate ignores every event
 * identifier and its Bundle.
 */
package me.greenlight.partner.ui.navigation.intramodule

import android.os.Bundle
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.foundation.Navigation

@ExcludeFromGeneratedCoverageReport
object IntraModuleNavigation : Navigation {
    override fun navigate(eventIdentifier: String, eventArgs: Bundle) {
        // No events are handled here.
    }
}
