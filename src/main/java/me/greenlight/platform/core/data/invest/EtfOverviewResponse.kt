package me.greenlight.platform.core.data.invest

/**
 * Body of GET invest/etf-overview; no field of it is read by the app.
 */
class EtfOverviewResponse
