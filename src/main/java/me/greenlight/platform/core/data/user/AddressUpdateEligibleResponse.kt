/*
 * Holds the eligible_for_update flag returned for an address update check.
 */
package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName

data class AddressUpdateEligibleResponse(
    @SerializedName("eligible_for_update") val eligibleForUpdate: Boolean
)
