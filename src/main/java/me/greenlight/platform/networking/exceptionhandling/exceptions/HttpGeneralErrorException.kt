package me.greenlight.platform.networking.exceptionhandling.exceptions

/**
 * Any other failure of an HTTP call. [cause] is the original error.
 */
class HttpGeneralErrorException (message: String, cause: Throwable?) :
    Exception(message, cause)
