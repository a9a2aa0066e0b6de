package me.greenlight.platform.networking.exceptionhandling.exceptions

/**
 * An HTTP call that reached the server and came back with an error status [httpCode].
 */
open class HttpClientException (val httpCode: Int, message: String?) :
    Exception(message)
