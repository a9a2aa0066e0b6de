package app.greenlight

/**
 * Told when the inactivity timer started by GreenlightManager runs out while the SDK is shown.
 */
interface SessionExpireListener {
    fun onSessionExpired()
}
