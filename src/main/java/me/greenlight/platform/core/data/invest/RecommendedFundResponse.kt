/*
 * Holds a single recommended Instrument; its companion object is empty.
 */
package me.greenlight.platform.core.data.invest

data class RecommendedFundResponse(val instrument: Instrument) {
    companion object
}
