/*
 * Closed set of transaction kinds, where each constant's type string is spelled exactly like the
 * constant's own name.
 */
package me.greenlight.partner.data.models

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
enum class TransactionType(val type: String) {
    AUTHORIZE("AUTHORIZE"),
    AUTHORIZE_TIP("AUTHORIZE_TIP"),
    SETTLE("SETTLE"),
    SETTLE_FEE("SETTLE_FEE"),
    CANCEL("CANCEL"),
    DECLINE("DECLINE"),
    REVERSAL("REVERSAL"),
    CREDIT("CREDIT")
}
