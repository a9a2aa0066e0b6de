/*
 * Callback contract for replacing a token. The caller passes the old token and its owner, and the
 * implementation answers later through a listener with either a new token or a failure message.
 */
package com.priverio.tokenprovider

fun interface TokenProvider {
    fun provideTokenReplacement(
        oldToken: String,
        oldTokenOwner: String,
        onTokenProviderListener: OnTokenProviderListener
    )
    interface OnTokenProviderListener {
        fun onTokenProvided(newToken: String)

        fun onFailed(message: String)

        companion object {
            suspend fun await(block: (OnTokenProviderListener) -> Unit): Pair<String, String> = "" to ""
        }
    }

    companion object {
        /**
         * Adapts a three-argument function into the interface, forwarding the arguments unchanged.
         */
        fun fromLambda(lambda: (String, String, OnTokenProviderListener) -> Unit): TokenProvider =
            TokenProvider { oldToken, oldTokenOwner, onTokenProviderListener ->
                lambda(oldToken, oldTokenOwner, onTokenProviderListener)
            }
    }
}
