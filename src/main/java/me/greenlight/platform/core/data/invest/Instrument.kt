/*
 * Immutable value describing one instrument by symbol, with display text, logo, risk level, status
 * and a recommendation flag.
 */
package me.greenlight.platform.core.data.invest

data class Instrument(
        val symbol: String,
        val title: String,
        val description: String,
        val riskLevel: Int,
        val logoUrl: String,
        val status: Int,
        val isRecommended: Boolean
)
