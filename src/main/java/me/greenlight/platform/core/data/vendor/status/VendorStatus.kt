/*
 * One vendor's name and on/off flag, with the flag read from the JSON key "enabled".
 */
package me.greenlight.platform.core.data.vendor.status

import com.google.gson.annotations.SerializedName

data class VendorStatus(
    val name: String,
    @SerializedName("enabled")
    val isEnable: Boolean

)
