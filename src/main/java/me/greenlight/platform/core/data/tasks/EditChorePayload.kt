/*
 * Holds the request body for editing a recurring chore, with its schedule given by frequency plus
 * day-of-month and day-of-week lists.
 */
package me.greenlight.platform.core.data.tasks

data class EditChorePayload(
    val childId: Int,
    val name: String,
    val description: String?,
    val dueDate: String,
    val startAfterDate: String,
    val frequency: TaskFrequencyResponse,
    val daysOfMonth: List<Int>,
    val daysOfWeek: List<TaskDayOfWeekResponse>,
    private val type: TaskTypeResponse = TaskTypeResponse.CHORE,
)
