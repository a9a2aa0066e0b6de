package me.greenlight.platform.core.data.invest

/**
 * Body of GET invest/available-symbol-list; no field of it is read by the app.
 */
class EtfStandardResponse
