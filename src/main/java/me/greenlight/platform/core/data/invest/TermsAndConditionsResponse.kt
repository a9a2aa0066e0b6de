package me.greenlight.platform.core.data.invest

/**
 * Body of POST invest/accept-terms-and-conditions; no field of it is read by the app.
 */
class TermsAndConditionsResponse
