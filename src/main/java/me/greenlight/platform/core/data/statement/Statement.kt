/*
 * One entry in the paginated statement list, with its period and balances.
 */
package me.greenlight.platform.core.data.statement

data class Statement(
    val token: String,
    val openingDate: String,
    val closingDate: String,
    val openingBalance: Double,
    val closingBalance: Double
)
