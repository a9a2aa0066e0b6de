/*
 * Gson-mapped response to removing funding accounts; message is null when absent.
 */
package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName

data class RemoveUserFundingAccountsResponse(
    @SerializedName("message")
    val message: String? = null
)
