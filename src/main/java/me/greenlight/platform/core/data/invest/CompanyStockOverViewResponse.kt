/*
 * Models a stock's overview: last price, day change, 52-week range, market cap, status and risk
 * level, all nullable, plus two required flags for whether the user can buy or sell.
 */
package me.greenlight.platform.core.data.invest

data class CompanyStockOverViewResponse(
    val dayChangeMoney: DayChangeMoney?,
    val dayChangePercent: DayChangePercent?,
    val lastPrice: Amount?,
    val logoUrl: String?,
    val marketCap: Long?,
    val range52Weeks: Range52Weeks?,
    val title: String?,
    val status: StockStatus?,
    val riskLevel: String?,
    val userCanBuy: Boolean,
    val userCanSell: Boolean,
) {

    data class Range52Weeks(
        val high: Amount,
        val low : Amount
    )


    data class DayChangePercent(
        val direction: Int,
        val performance: Double
    )

    data class DayChangeMoney(
        val amount: Amount,
        val direction: Int
    )

    companion object
    /**
     * Price type used by last price, day change and both 52-week bounds, held as two Int fields,
     * units and nanos.
     */
    data class Amount(val nanos: Int, val units: Int)
}
