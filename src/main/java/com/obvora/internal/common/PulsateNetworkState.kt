package com.obvora.internal.common

/**
 * Network state of the SDK. DISABLED carries the string resource of the message to show.
 */
sealed class PulsateNetworkState(private val mMessage: Int) {
    object NONE : PulsateNetworkState(0)
    class ENABLED : PulsateNetworkState(0)
    class DISABLED(message: Int) : PulsateNetworkState(message)

    fun getMessage(): Int = mMessage
}
