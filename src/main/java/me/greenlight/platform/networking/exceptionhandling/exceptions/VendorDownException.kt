package me.greenlight.platform.networking.exceptionhandling.exceptions

/**
 * An exception representing 503
 */
class VendorDownException (httpCode: Int, message: String) :
        HttpClientException(httpCode, message)
