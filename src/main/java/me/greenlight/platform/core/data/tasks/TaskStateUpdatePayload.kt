/*
 * Request body that carries only the new state for a task.
 */
package me.greenlight.platform.core.data.tasks

data class TaskStateUpdatePayload(val state: TaskStateResponse)
