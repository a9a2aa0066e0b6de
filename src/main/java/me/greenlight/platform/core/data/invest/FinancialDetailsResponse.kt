package me.greenlight.platform.core.data.invest

/**
 * Body of GET invest/financial-details; no field of it is read by the app.
 */
class FinancialDetailsResponse
