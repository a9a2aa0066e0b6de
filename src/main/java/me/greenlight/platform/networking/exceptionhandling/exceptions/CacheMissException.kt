/*
 * Wraps an HTTP status code and message as an HttpClientException subtype.
 */
package me.greenlight.platform.networking.exceptionhandling.exceptions

class CacheMissException (httpCode: Int, message: String) :
    HttpClientException(httpCode, message)
