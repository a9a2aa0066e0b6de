package me.greenlight.platform.core.data.rules

/**
 * How an allowance is paid out (AllowanceResponse.payoutType, AllowancePayoutUpdateRequest). It
 * travels by enum name; no value is named by the code yet.
 */
enum class AllowancePayoutType
