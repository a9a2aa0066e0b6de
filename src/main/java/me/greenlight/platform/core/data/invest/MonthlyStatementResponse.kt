/*
 * Holds a list of monthly statements, each pairing a file key with a name.
 */
package me.greenlight.platform.core.data.invest

data class MonthlyStatementResponse(val monthlyStatementList: List<MonthlyStatement>) {
    data class MonthlyStatement(
        val fileKey :String,
        val name :String
    )
}
