package me.greenlight.platform.core.data.chores

import com.google.gson.annotations.SerializedName as c_2

/**
 * count defaults to null, so this can be built with no arguments.
 */
data class UpdatedChoreChildOneTime(
    @c_2("count") val count: Int? = null,
)
