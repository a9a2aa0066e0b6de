package me.greenlight.platform.core.data.tasks

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps a single non-null message string, with no id or status field.
 */
data class TaskDeleteResponse(
    @c_2("message")
    val message: String,
)
