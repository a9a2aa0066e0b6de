/*
 * Holds instrument search results as a list of categories, each with a mutable instrument list and
 * a selection flag that defaults to false; localImage and friendlyName default to 0 and empty.
 */
package me.greenlight.platform.core.data.invest

class InvestInstrumentsSearchResponse : ArrayList<InvestInstrumentsSearchResponse.InvestInstrumentsResponseItem>() {
    data class InvestInstrumentsResponseItem(
        var category: String,
        var instruments: MutableList<Instrument> = mutableListOf(),
        var isSelected: Boolean = false
    ) {
        data class Instrument(
            var description: String,
            var instrumentType: InvestInstrumentType,
            var logoUrl: String,
            var riskLevel: String?,
            var symbol: String,
            var title: String,
            var localImage: Int = 0,
            var friendlyName: String = ""
        )
    }
}
