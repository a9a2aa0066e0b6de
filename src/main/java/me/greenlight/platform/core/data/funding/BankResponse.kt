/*
 * Gson-mapped bank details; the JSON key name fills bankName, null if absent.
 */
package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName

public data class BankResponse(
    @SerializedName("name") val bankName: String? = null
)
