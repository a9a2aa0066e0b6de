package me.greenlight.platform.core.data.invest

/**
 * Body of GET invest/etf-details; no field of it is read by the app.
 */
class EtfDetailsResponse
