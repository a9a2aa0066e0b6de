package me.greenlight.platform.core.data.sync

import com.google.gson.annotations.SerializedName as c_2

/**
 * Email is optional and defaults to null when not set.
 */
data class SyncTrait(
    @c_2("email")
    var email: String? = null,
)
