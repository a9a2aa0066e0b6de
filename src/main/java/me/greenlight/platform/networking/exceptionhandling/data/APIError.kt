package me.greenlight.platform.networking.exceptionhandling.data

import android.text.TextUtils
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.io.IOException
import retrofit2.Response

/**
 * Error object parsed from API JSON responses.
 */
data class APIError(
    val code: String = "",
    val message: String = "",
    val data: HashMap<String, Any> = HashMap(),

    var httpCode: Int = 0
){
    /**
     * Returns defaultValue when the key is absent or maps to null; the cast to T is unchecked.
     */
    fun <T> getDataValue(key: String, defaultValue: T): T {

        var value: T = defaultValue

        if (!(data.isEmpty()) && data.containsKey(key)) {
            val found = data[key]
            if (found != null)
                value = found as T
        }

        return value
    }

    /**
     * Net effect: true only when cause equals code ignoring case, so two empty strings match.
     */
    fun matchesCause(cause: String): Boolean {
        return if (TextUtils.isEmpty(cause) && TextUtils.isEmpty(code)) {
            true
        } else {
            if (TextUtils.isEmpty(cause) || !TextUtils.isEmpty(code) || !TextUtils.isEmpty(code)) {
                cause.equals(code, ignoreCase = true)
            } else {
                false
            }
        }
    }

    /**
     * Companion Methods
     */
    companion object {

        /**
         * CALL ONLY IF YOU ARE EXPECTING AN ERROR!
         *
         * Evaluate the response to see if it contains an known APIError.
         * If not, send back a default APIError object.
         *
         * @param response retrofit Response object
         * @return
         */
        fun fromResponse(response: Response<*>): APIError {
            // Maps the Kotlin field httpCode to the JSON name "http_code"; code, message and data
            // keep their names.
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()

            return try {
                // Reading the error body can throw IOException, which yields the default object
                // below.
                val apiError = gson.fromJson(response.errorBody()?.string(), APIError::class.java)
                    ?: return APIError()
                // The HTTP status overwrites any http_code value parsed from the body.
                apiError.httpCode = response.code()
                apiError
            } catch (e: IOException) {
                // Empty code and message, no data, httpCode 0.
                APIError() // default "success" response object
            } catch (e: JsonParseException) {
                APIError()
            }
        }

        /**
         * Determine if the http error code represents a client error
         *
         * @param httpCode an http response code
         *
         * @return true if the http response code is in the 4xx range
         */
        fun isClientError(httpCode: Int): Boolean {
            // Half-open range: 400 through 499.
            return (400 <= httpCode && httpCode < 500)
        }

        /**
         * Determine if the http error code represents a server error
         *
         * @param httpCode an http response code
         *
         * @return true if the http response code is in the 5xx range
         */
        fun isServerError(httpCode: Int): Boolean {
            return (500 <= httpCode && httpCode < 600)
        }

        /**
         * Determine if the http error code represents a service cache miss
         *
         * @param httpCode an http response code
         *
         * @return true if the http response code is 504 - Gateway Timeout
         */
        fun isCacheMiss(httpCode: Int): Boolean {
            // 504 also passes isServerError.
            return httpCode == 504
        }

        /**
         * Determine if the http error code represents a vendor service down error
         *
         * @param httpCode an http response code
         *
         * @return true if the http response code is 503
         */
        fun isVendorDownError(httpCode: Int): Boolean {
            return httpCode == 503
        }
    }
}
