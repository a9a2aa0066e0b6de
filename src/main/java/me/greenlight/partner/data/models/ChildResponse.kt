/*
 * Gathers one child's name, recent transactions, balances and card details under a single id.
 */
package me.greenlight.partner.data.models

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
data class ChildResponse(
    val id: Int,
    val name: NameResponse,
    val recentActivity: List<TransactionResponse>,
    val balances: ChildBalancesResponse,
    val cardDetails: CardResponse,
)
