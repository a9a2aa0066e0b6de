package me.greenlight.platform.core.data.invest

/**
 * Body of GET invest/position; no field of it is read by the app.
 */
class FundPriceResponse
