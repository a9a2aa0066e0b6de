/*
 * Groups a child's total balance with its spend, save and give BalanceResponse entries.
 */
package me.greenlight.partner.data.models

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
data class ChildBalancesResponse(
    val totalBalance: Double,
    val spend: BalanceResponse,
    val save: BalanceResponse,
    val give: BalanceResponse
)
