/*
 * Builds a DebitAccountInfo from an instant funding account, reading a null isInvalid as false and
 * filling the trailing arguments with fixed constants.
 */
package me.greenlight.platform.core.data.funding

fun InstantFundingAccount.toDebitAccountInfo(isPending: Boolean, isDefault: Boolean, isOverallDefault: Boolean) : DebitAccountInfo
    = DebitAccountInfo(
    id,
    cardLast4,
    expiration,
    vendor,
    isInvalid ?: false,
    isPending,
    isDefault,
    isOverallDefault,
    true,
    false,
    null,
    false,
    null,
    "Test User",
    0,
    null
)
