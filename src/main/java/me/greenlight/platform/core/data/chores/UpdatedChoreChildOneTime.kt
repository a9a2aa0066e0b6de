/*
 * Wraps one nullable count, which is null when omitted at construction.
 */
package me.greenlight.platform.core.data.chores

import com.google.gson.annotations.SerializedName

data class UpdatedChoreChildOneTime(
    @SerializedName("count") val count: Int? = null,
)
