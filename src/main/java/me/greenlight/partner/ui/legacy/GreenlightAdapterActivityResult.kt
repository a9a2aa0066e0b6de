/*
 * Identifier and data bundle that the adapter activity returns to its caller.
 */
package me.greenlight.partner.ui.legacy

import android.os.Bundle
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
data class GreenlightAdapterActivityResult(val id: String, val data: Bundle)
