package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName as c_2

/**
 * Carries only an optional message, which is null when built without arguments.
 */
public data class BillingAddressUpdateResponse(
    @c_2("message") val message: String? = null
)
