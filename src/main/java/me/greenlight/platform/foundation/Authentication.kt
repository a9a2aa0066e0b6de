package me.greenlight.platform.foundation

interface Authentication {
    /**
     * Obtains a new access token from the server; blocks the calling thread.
     */
    fun refreshToken(): Result<String>

    /**
     * The current access token, or null when there is none to send.
     */
    fun token(): String?
}
