package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName as c_2

/**
 * Single nullable account with a null default, and no companion object.
 */
public data class BankAccountPrimaryUpdateResponse(
    @c_2("account") val account: AchFundingAccount? = null
)
