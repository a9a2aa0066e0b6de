/*
 * Models a returned chore with its state, schedule and an assignee that may be null.
 */
package me.greenlight.platform.core.data.tasks

data class ChoreResponse(
    val choreId: String,
    val assignedTo: String?,
    val createdBy: Int,
    val name: String,
    val description: String,
    val type: TaskTypeResponse,
    val state: TaskStateResponse,
    val frequency: TaskFrequencyResponse,
    val dueDate: String,
    val startAfterDate: String,
    val daysOfWeek: List<TaskDayOfWeekResponse>,
    val daysOfMonth: List<Int>,
) {
    /**
     * This empty companion lets other code declare extension functions on ChoreResponse.Companion.
     */
    companion object {}
}
