/*
 * Models a company's stock price chart as five period snapshots, each with a date range,
 * direction, price series and summary. The chart is nullable and defaults to null, so a response
 * without chart data still constructs.
 */
package me.greenlight.platform.core.data.invest

data class CompanyStockChartResponse(
    val chartData: ChartData? = null
) {
    /**
     * All five period fields are non-null, so a present chart must carry every period.
     */
    data class ChartData(
        val fiveYear: FiveYear,
        val oneMonth: OneMonth,
        val oneYear: OneYear,
        val sixMonth: SixMonth,
        val threeMonth: ThreeMonth
    ) {
        /**
         * The five period classes share identical fields but are distinct types, so one cannot be
         * passed where another is expected.
         */
        data class FiveYear(
            val dateRange: String,
            val direction: String,
            val prices: List<Double>,
            val summary: String
        )

        data class OneMonth(
            val dateRange: String,
            val direction: String,
            val prices: List<Double>,
            val summary: String
        )

        data class OneYear(
            val dateRange: String,
            val direction: String,
            val prices: List<Double>,
            val summary: String
        )

        data class SixMonth(
            val dateRange: String,
            val direction: String,
            val prices: List<Double>,
            val summary: String
        )

        data class ThreeMonth(
            val dateRange: String,
            val direction: String,
            val prices: List<Double>,
            val summary: String
        )
    }

    /**
     * The empty companion lets extension functions be called on the class name.
     */
    companion object
}
