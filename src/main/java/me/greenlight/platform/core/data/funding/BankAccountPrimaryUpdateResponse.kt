/*
 * Gson-mapped reply to setting the primary bank account, holding that ACH account.
 */
package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName

public data class BankAccountPrimaryUpdateResponse(
    @SerializedName("account") val account: AchFundingAccount? = null
)
