package me.greenlight.platform.core.data.vendor.status

import com.google.gson.annotations.SerializedName as c_2

/**
 * Neither field is nullable or has a default, so both must always be supplied.
 */
data class VendorStatus(
    val name: String,
    @c_2("enabled")
    val isEnable: Boolean

)
