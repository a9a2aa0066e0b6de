package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName as c_2

/**
 * The message defaults to null when absent, so callers must handle that.
 */
data class RemoveUserFundingAccountsResponse(
    @c_2("message")
    val message: String? = null
)
