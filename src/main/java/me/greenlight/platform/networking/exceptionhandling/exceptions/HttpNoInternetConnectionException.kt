package me.greenlight.platform.networking.exceptionhandling.exceptions

/**
 * The call could not reach the server (no connection). [cause] is the original error.
 */
class HttpNoInternetConnectionException (message: String, cause: Throwable?) :
    Exception(message, cause)
