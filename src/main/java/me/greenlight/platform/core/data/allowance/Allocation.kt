/*
 * Allocation is one share of an allowance, with its amount, its percentage and its last payout
 * date.
 */
package me.greenlight.platform.core.data.allowance

import java.math.BigDecimal
import java.util.Date

data class Allocation(
        val spendingRuleId: Int,
        val title: String,
        val amount: BigDecimal,
        val lastPayoutDate: Date,
        val amountPercentage: Int)
