/*
 * Carries one non-null flag telling whether the market is open.
 */
package me.greenlight.platform.core.data.invest

data class MarketStatusResponse(
	val isMarketOpen: Boolean
) {
	companion object
}
