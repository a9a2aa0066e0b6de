package me.greenlight.platform.networking.exceptionhandling.exceptions

import androidx.annotation.Keep
import me.greenlight.platform.networking.exceptionhandling.data.APIError

/**
 * An exception that the API server returned to the client
 */
@Keep
class APIErrorException (var apiError: APIError?) :
    HttpClientException(apiError?.httpCode ?: 0, apiError?.message) {

    companion object {
        /**
         * Helper: Extract `APIError` from a Throwable
         */
        fun getApiErrorResponse(throwable: Throwable?): APIError? {
            // Null for any other Throwable, for null, and when the exception holds no APIError.
            return if (throwable is APIErrorException) {
                throwable.apiError
            } else null
        }
    }
}
