/*
 * Wraps one non-null overview string; the empty companion allows companion extension functions.
 */
package me.greenlight.platform.core.data.invest

data class BusinessOverViewResponse(val businessOverview: String) {
    companion object
}
