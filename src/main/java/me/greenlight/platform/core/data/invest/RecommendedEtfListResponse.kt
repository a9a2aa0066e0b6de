/*
 * An ArrayList of Instrument entries, so a list of instruments with symbol, risk level, type and
 * recommendation flag can be handled as one named type.
 */
package me.greenlight.platform.core.data.invest

class RecommendedEtfListResponse : ArrayList<RecommendedEtfListResponse.Instrument>() {
    companion object

    data class Instrument(
        val symbol: String,
        val title: String,
        val description: String,
        val riskLevel: String,
        val logoUrl: String,
        val instrumentType: InvestInstrumentType,
        val status: String,
        val isRecommended: Boolean
    )
}
