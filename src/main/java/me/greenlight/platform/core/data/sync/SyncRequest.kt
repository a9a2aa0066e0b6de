package me.greenlight.platform.core.data.sync

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are mutable and nullable, so an empty request is possible.
 */
data class SyncRequest(
    @c_2("anonymousId")
    var anonymousId: String? = null,
    @c_2("userId")
    var userId: String? = null,
    @c_2("traits")
    var traits: SyncTrait? = null
)
