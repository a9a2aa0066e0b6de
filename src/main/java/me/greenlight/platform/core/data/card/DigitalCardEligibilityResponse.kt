package me.greenlight.platform.core.data.card

/**
 * Body of GET card/{cardId}/digital-card-eligible; no field of it is read by the app.
 */
class DigitalCardEligibilityResponse
