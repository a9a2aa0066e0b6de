package me.greenlight.platform.core.data.user.features

/**
 * Body of the build-filtered-cards call; no field of it is read by the app.
 */
class BrazeEligibilityResponse
