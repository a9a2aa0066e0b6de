package me.greenlight.platform.core.data.credit.account

/**
 * Body of GET v1/accounts/summary; no field of it is read by the app.
 */
class CreditAccountSummaryResponseDTO
