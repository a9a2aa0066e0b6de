package me.greenlight.platform.core.data.user.registration

/**
 * Body of GET user/mobile-wallet-eligible; no field of it is read by the app.
 */
class MobileWalletEligibilityResponse
