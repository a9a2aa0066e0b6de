package me.greenlight.platform.core.data.invest

/**
 * Body of GET invest/analyst-view; no field of it is read by the app.
 */
class CompanyStockAnalystViewResponse
