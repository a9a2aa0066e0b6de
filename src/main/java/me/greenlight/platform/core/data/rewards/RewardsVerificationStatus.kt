/*
 * Link and verification states, each bound by Gson to its snake_case JSON value.
 */
package me.greenlight.platform.core.data.rewards

import com.google.gson.annotations.SerializedName

enum class RewardsVerificationStatus {
    @SerializedName("not_linked") NOT_LINKED,
    @SerializedName("linked_verified") LINKED_VERIFIED,
    @SerializedName("linked_not_verified") LINKED_NOT_VERIFIED
}
