/*
 * Request body for editing a job; by default it is a one-off task with empty schedule-day lists.
 */
package me.greenlight.platform.core.data.tasks

data class EditJobPayload(
    val name: String,
    val description: String?,
    val dueDate: String?,
    val amount: Double?,
    val frequency: TaskFrequencyResponse = TaskFrequencyResponse.ONCE,
    val payoutRule: TaskPayoutRuleResponse?,
    val daysOfMonth: List<Int> = emptyList(),
    val daysOfWeek: List<TaskDayOfWeekResponse> = emptyList(),
    val childId: String,
    private val type: TaskTypeResponse = TaskTypeResponse.JOB,
)
