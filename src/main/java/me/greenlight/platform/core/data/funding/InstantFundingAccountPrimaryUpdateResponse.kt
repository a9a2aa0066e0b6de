package me.greenlight.platform.core.data.funding

import sl.c_2

/**
 * The account defaults to null, so callers must handle its absence.
 */
data class InstantFundingAccountPrimaryUpdateResponse(
    @c_2("account")
    val account: InstantFundingAccount? = null
)
