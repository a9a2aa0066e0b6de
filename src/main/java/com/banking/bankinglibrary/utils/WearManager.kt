package com.banking.bankinglibrary.utils

/**
 * The watch companion: pairing state and the auth token request. Without a wear connection in
 * this build it reports no watch, so the home skips pairing.
 */
class WearManager private constructor() {
    /** Told of the watch auth token request's result: 0 success, 1 failure. */
    interface TokenResponseListener {
        fun onAuth2TokenResponse(result: Int)
    }

    private var listener: TokenResponseListener? = null
    private var connected = false

    fun isWearEnabled(): Boolean = false

    fun isPaired(): Boolean = false

    fun hasCompanionApp(): Boolean = false

    fun isWatchAppAvailable(): Boolean = false

    fun isPermissionRequired(): Boolean = true

    fun setTokenResponseListener(tokenResponseListener: TokenResponseListener?) {
        listener = tokenResponseListener
    }

    fun connect() {
        connected = isPaired()
    }

    /** Asks the watch for the token; without a connection the listener hears a failure. */
    fun requestAuthToken() {
        if (!connected) listener?.onAuth2TokenResponse(1)
    }

    fun cleanUp() {
        listener = null
        connected = false
    }

    companion object {
        private val INSTANCE = WearManager()

        @JvmStatic
        fun getInstance(): WearManager = INSTANCE
    }
}
