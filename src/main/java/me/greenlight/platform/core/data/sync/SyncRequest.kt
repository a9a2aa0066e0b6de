/*
 * Sync request body: anonymous and user ids plus traits, all mutable and nullable, defaulting to
 * null.
 */
package me.greenlight.platform.core.data.sync

import com.google.gson.annotations.SerializedName

data class SyncRequest(
    @SerializedName("anonymousId")
    var anonymousId: String? = null,
    @SerializedName("userId")
    var userId: String? = null,
    @SerializedName("traits")
    var traits: SyncTrait? = null
)
