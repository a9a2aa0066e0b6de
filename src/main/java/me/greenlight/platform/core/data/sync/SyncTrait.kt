/*
 * Traits sent with a sync request; holds an optional email.
 */
package me.greenlight.platform.core.data.sync

import com.google.gson.annotations.SerializedName

data class SyncTrait(
    @SerializedName("email")
    var email: String? = null,
)
