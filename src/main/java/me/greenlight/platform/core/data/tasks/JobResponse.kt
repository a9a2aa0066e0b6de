/*
 * Models a job returned by the server and read through Gson, which fills jobId from the JSON key
 * choreId.
 */
package me.greenlight.platform.core.data.tasks

import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class JobResponse(
    @SerializedName("choreId")
    val jobId: String,
    val assignedTo: String?,
    val createdBy: Int,
    val name: String,
    val description: String,
    val amount: BigDecimal?,
    val payoutRule: TaskPayoutRuleResponse?,
    val type: TaskTypeResponse,
    val state: TaskStateResponse,
    val frequency: TaskFrequencyResponse,
    val dueDate: String?,
) {
    /**
     * Empty companion object, so other code can declare extension members on
     * JobResponse.Companion.
     */
    companion object
}
