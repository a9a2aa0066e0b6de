package com.obvora.external.pulsate.listener

/**
 * Called when the user taps content that needs an authorized user while setUserAuthorized(false).
 */
fun interface IPulsateUserUnauthorizedListener {
    fun onUnauthorized()
}
