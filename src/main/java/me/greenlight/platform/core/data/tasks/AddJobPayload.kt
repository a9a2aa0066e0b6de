/*
 * Carries the data for creating a job for one child, with an optional amount and payout rule.
 */
package me.greenlight.platform.core.data.tasks

/**
 * By default a job has ONCE frequency and no scheduled days, and its private type is fixed to JOB.
 */
data class AddJobPayload(
    val childId: String,
    val name: String,
    val description: String?,
    val dueDate: String?,
    val amount: Double?,
    val frequency: TaskFrequencyResponse = TaskFrequencyResponse.ONCE,
    val payoutRule: TaskPayoutRuleResponse?,
    val daysOfMonth: List<Int> = emptyList(),
    val daysOfWeek: List<TaskDayOfWeekResponse> = emptyList(),
    private val type: TaskTypeResponse = TaskTypeResponse.JOB
)
