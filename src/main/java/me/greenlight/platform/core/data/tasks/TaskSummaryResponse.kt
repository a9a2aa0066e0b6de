/*
 * Pairs the status of jobs and the status of chores, read from the JSON keys jobs and chores.
 */
package me.greenlight.platform.core.data.tasks

import com.google.gson.annotations.SerializedName

data class TaskSummaryResponse(
    @SerializedName("jobs") val jobsStatus: TaskSummaryStatusResponse,
    @SerializedName("chores") val choresStatus: TaskSummaryStatusResponse
) {
    companion object
}
