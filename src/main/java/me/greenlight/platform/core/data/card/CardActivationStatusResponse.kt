package me.greenlight.platform.core.data.card

/**
 * Body of GET card/{cardId} for activation tracking; no field of it is read by the app.
 */
class CardActivationStatusResponse
