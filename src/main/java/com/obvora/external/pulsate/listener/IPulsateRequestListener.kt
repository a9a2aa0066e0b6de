package com.obvora.external.pulsate.listener

/**
 * Result of a request made through IPulsateManager.
 */
interface IPulsateRequestListener {
    fun onSuccess()
    fun onError(t: Throwable)
}
