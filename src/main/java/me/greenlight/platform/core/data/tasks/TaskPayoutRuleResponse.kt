/*
 * Holds a payout rule's numeric id, type string and title.
 */
package me.greenlight.platform.core.data.tasks

data class TaskPayoutRuleResponse(
    val spendingRuleId: Int,
    val spendingRuleType: String,
    val spendingRuleTitle: String
)
