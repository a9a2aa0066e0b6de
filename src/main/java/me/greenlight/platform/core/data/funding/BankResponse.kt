package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName as c_2

/**
 * The property is named bankName while its annotation string is "name".
 */
public data class BankResponse(
    @c_2("name") val bankName: String? = null
)
