/*
 * Wraps the message field of the reply to a task deletion.
 */
package me.greenlight.platform.core.data.tasks

import com.google.gson.annotations.SerializedName

data class TaskDeleteResponse(
    @SerializedName("message")
    val message: String,
)
