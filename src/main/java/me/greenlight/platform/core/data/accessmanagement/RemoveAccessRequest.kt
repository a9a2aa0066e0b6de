/*
 * Body for the remove-access POST, naming a device and phone number; either may be null.
 */
package me.greenlight.platform.core.data.accessmanagement

import com.google.gson.annotations.SerializedName

data class RemoveAccessRequest(
    @SerializedName("deviceUuid") val deviceUuid: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?
)
