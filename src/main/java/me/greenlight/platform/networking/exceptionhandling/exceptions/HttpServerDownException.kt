package me.greenlight.platform.networking.exceptionhandling.exceptions

/**
 * The server did not answer in time. [cause] is the original error.
 */
class HttpServerDownException (message: String, cause: Throwable?) :
    Exception(message, cause)
