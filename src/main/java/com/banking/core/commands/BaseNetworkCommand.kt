/*
 * Runs a Retrofit-backed command and turns each outcome into a call to the abstract onSuccess or
 * onFailure(ErrorResponse). execute first tries CacheManager under the policy from getCachePolicy,
 * and on a miss launches onExecute on an IO coroutine. Because the class is itself the Retrofit
 * Callback, results come back through onResponse or onFailure(Call, Throwable). Transport
 * exceptions map to the STATUS_* codes, and HTTP errors are parsed from the error-body JSON by a
 * chain of private helpers. Successful HTTP responses also pass their headers to AuthStateStore
 * and emit a timer-reset event before the outcome is classified.
 */
package com.banking.core.commands

import android.content.Context
import auth.AuthStateStore
import b8.TimerResetEmitter
import com.banking.core.commands.Command
import com.banking.core.models.response.ErrorResponse
import com.squareup.moshi.JsonDataException
import dagger.hilt.android.EntryPointAccessors
import logging.Logger2
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import p7.CacheManagerEntryPoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Subclasses supply onExecute, onSuccess and onFailure(ErrorResponse), and may override
 * getCachePolicy and getErrorResponse; the context is used only to reach the Hilt entry point for
 * the cache manager.
 */
abstract class BaseNetworkCommand<T>(commandListener: Command.CommandListener, context: Context) :
    Command(commandListener),
    Callback<T> {

    /**
     * Codes placed in ErrorResponse by onFailure(Call, Throwable) when no HTTP response exists, so
     * they sit apart from HTTP status codes.
     */
    companion object {
        const val STATUS_ERROR: Int = 2001
        const val STATUS_SUCCESS: Int = 2002
        const val STATUS_FAIL: Int = 2004
        const val STATUS_LOGOUT: Int = 2005
        const val STATUS_NO_NETWORK: Int = 2007
        const val STATUS_SERVER_ERROR: Int = 2008
        const val STATUS_UNAUTHORIZED: Int = 2009
        const val STATUS_UNKNOWN_HOST: Int = 2010
        const val STATUS_SERVICE_UNAVAILABLE: Int = 2016

        /**
         * parseErrorCodeString checks the hyphen first, so a code containing both delimiters is
         * split on the hyphen.
         */
        const val DELIMITER_HYPHEN = "-"
        const val DELIMITER_UNDERSCORE = "_"
    }

    /**
     * Resolved from the application-level Hilt entry point during construction, so every instance
     * shares whatever CacheManager that component provides.
     */
    val cacheManager: CacheManager =
        EntryPointAccessors.fromApplication(context, CacheManagerEntryPoint::class.java).cacheManager()

    /**
     * Fallback text put in both message fields of every ErrorResponse built here without a
     * server-supplied message.
     */
    private val backendServerErrorMessage = "We are unable to display your information at this time. " +
            "Please try again later."

    /**
     * The SupervisorJob keeps one failed onExecute from cancelling the scope, so later execute
     * calls on the same instance can still launch.
     */
    private val commandScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Used by cache manager to store and fetch data from various cache implementations.
     */
    val cacheKey: String
        get() = javaClass.name

    /**
     * Override this if you want caching.
     */
    open fun getCachePolicy(): CachePolicy {
        // NO_CACHE makes execute skip the cache lookup entirely and always go to the network.
        return CachePolicy.NO_CACHE
    }

    /**
     * A non-null cached value is delivered synchronously on the caller's thread, so onResponse
     * never runs for it: no header storage and no timer reset.
     */
    override fun execute() {
        // T is erased, so this cast checks nothing at runtime; a mismatched cached object only
        // fails where the subclass uses it.
        @Suppress("UNCHECKED_CAST")
        val cachedResponse: T? = if (getCachePolicy() != CachePolicy.NO_CACHE) {
            cacheManager[getCachePolicy(), cacheKey] as T?
        } else {
            null
        }

        // Null means either caching is off or the cache had no entry for this policy and the
        // class-name key.
        if (cachedResponse == null) {
            commandScope.launch {
                onExecute()
            }
        } else {
            onSuccess(cachedResponse)
        }
    }

    /**
     * Execute command with cache refresh.
     *
     * @param refreshCache true if cache needs to be refreshed, false otherwise. If true, then cache will always
     * be refreshed.
     */
    fun execute(refreshCache: Boolean) {
        // Skips only the cache read; whether a fresh result is written back depends on the
        // subclass and CacheManager.
        if (refreshCache) {
            commandScope.launch {
                onExecute()
            }
        } else {
            execute()
        }
    }

    /**
     * Receives null for an HTTP 204 whose is_Valid_Response header is "true".
     */
    abstract fun onSuccess(responseData: T?)

    /**
     * Called for transport exceptions, non-2xx responses and 2xx responses failing the header or
     * body checks.
     */
    abstract fun onFailure(errorResponse: ErrorResponse)

    /**
     * Builds an [ErrorResponse] from the given response, falling back to a generic message.
     */
    open fun getErrorResponse(error: Response<T>?): ErrorResponse {
        // Example: HTTP 400 with body {"errorInfo":[{"code":"ABC-42","message":"m"}]} goes to
        // handleErrorInfoList and yields int code 42 with message "m"; a flat body
        // {"errorCode":"7"} yields 7; an unparsable body lands in a catch and falls back to the
        // HTTP code.
        if (error != null) {
            try {
                // Retrofit returns null here for 2xx responses, so the header-failure paths of
                // onResponse always get the default response carrying the HTTP code.
                val errorBody = error.errorBody()
                if (errorBody != null) {
                    // Convert error body to JSONObject for easy manipulation
                    val jsonObject = JSONObject(errorBody.string())

                    // Handle errorInfo list if present
                    return if (isErrorInfoListPresent(jsonObject)) {
                        handleErrorInfoList(error.code(), jsonObject)
                    } else {
                        // Flat body: the code comes from the first present of code, errorCode or
                        // xmlErrorCode, with message and localizedMessage read from the same
                        // object.
                        val intErrorCode = getIntErrorCode(error.code(), jsonObject)
                        val stringErrorCode = getStringErrorCode(jsonObject)
                        ErrorResponse(
                            intErrorCode,
                            getErrorMessage(jsonObject), getLocalizedErrorMessage(jsonObject),
                            getStringErrorCode(jsonObject),
                            stringErrorCode
                        )
                    }
                } else {
                    // Return a default error response when no error body is present
                    return ErrorResponse(
                        error.code(),
                        backendServerErrorMessage,
                        backendServerErrorMessage, error.code().toString(), error.code().toString()
                    )
                }
            } catch (e: JSONException) {
                // Handle JSON parsing exceptions
                Logger2.warn(e, "JSONException parsing error response")
            } catch (e: Exception) {
                // Handle unexpected exceptions
                Logger2.error(e, "Unexpected error while processing error response")
            }
            // Return default error response for exceptions
            return ErrorResponse(
                error.code(),
                backendServerErrorMessage,
                backendServerErrorMessage,
                error.code().toString(),
                error.code().toString()
            )
        } else {
            // Return a default error response when the error response is null
            Logger2.warn("Error Response is null")
            // No response at all gives code 0 and string code "0" through the four-argument
            // constructor.
            return ErrorResponse(
                "0".toInt(), backendServerErrorMessage,
                backendServerErrorMessage, "0"
            )
        }
    }

    /**
     * Branch order matters: UnknownHostException and SocketTimeoutException are both IOExceptions,
     * so they are tested before or excluded from the generic IOException branch; only the first
     * matching branch reports.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        // check if the call is executed and processed by the server
        if (call.isExecuted()) {
            Logger2.debug("Call is executed!")
        } else if (call.isCanceled()) {
            Logger2.debug("Call is canceled!")
        }

        // we have to return the onFailure with the default error code
        if (t is ConnectException) {
            // ConnectException is a SocketException, so it reaches this branch first, with the
            // same no-network code either way.
            Logger2.warn(t, "Retrofit Exception please check the internet connection.")
            onFailure(
                ErrorResponse(
                    STATUS_NO_NETWORK,
                    backendServerErrorMessage,
                    backendServerErrorMessage
                )
            )
        } else if (t is SocketException) {
            Logger2.warn(t, "Retrofit Exception please check the internet connection.")
            onFailure(
                ErrorResponse(
                    STATUS_NO_NETWORK,
                    backendServerErrorMessage,
                    backendServerErrorMessage
                )
            )
        } else if (t is UnknownHostException) {
            // DNS failure gets its own code so callers can tell a bad host from a dropped
            // connection.
            Logger2.warn(t, "Retrofit Exception please check host name or ip address.")
            onFailure(
                ErrorResponse(
                    STATUS_UNKNOWN_HOST,
                    backendServerErrorMessage,
                    backendServerErrorMessage
                )
            )
        } else if (t is IOException && t !is SocketTimeoutException) {
            // Any other IOException, with timeouts excluded so they fall through to STATUS_FAIL
            // below.
            Logger2.warn(t, "Retrofit Exception, Service is unavailable.")
            onFailure(
                ErrorResponse(
                    STATUS_SERVICE_UNAVAILABLE,
                    backendServerErrorMessage, backendServerErrorMessage
                )
            )
        } else if (t is SocketTimeoutException || t is TimeoutException) {
            // Covers both the socket read/connect timeout and the java.util.concurrent
            // TimeoutException.
            Logger2.warn(t, "Retrofit Exception processing the request/response.")
            onFailure(
                ErrorResponse(
                    STATUS_FAIL,
                    backendServerErrorMessage,
                    backendServerErrorMessage
                )
            )
        } else if (t is JsonDataException) {
            // Moshi raises this when the JSON shape does not match T, so it is reported as
            // STATUS_ERROR.
            Logger2.warn(t, "Retrofit Exception while parsing the request/response JsonData.")
            onFailure(
                ErrorResponse(
                    STATUS_ERROR,
                    backendServerErrorMessage,
                    backendServerErrorMessage
                )
            )
        } else {
            // Every remaining throwable, including unchecked runtime exceptions, is reported as
            // STATUS_FAIL.
            Logger2.warn(t, "Retrofit Exception processing the request/response.")
            onFailure(
                ErrorResponse(
                    STATUS_FAIL,
                    backendServerErrorMessage,
                    backendServerErrorMessage
                )
            )
        }
    }

    /**
     * Does nothing once the command is cancelled; otherwise exactly one of onSuccess or onFailure
     * is called per response.
     */
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // delegates to the callbacks onSuccess and onFailure.
        if (!isCancelled()) {
            // Runs for every 2xx before validity is checked, so a 2xx rejected below has still
            // stored its headers and reset the timer.
            if (response.isSuccessful) {
                AuthStateStore.store(response.headers())
                // Emit the timer reset event
                emitResetTimerEvent()
            }
            // Success needs a 2xx, a non-null body and the header is_Valid_Response equal to
            // "true"; a missing header gives null, which never equals "true", so it fails.
            if (response.isSuccessful && response.body() != null) {
                Logger2.debug("Server returned the data!")
                if (response.headers()
                        .get("is_Valid_Response").equals("true")
                ) {
                    Logger2.debug("Server returned the valid response!")
                    onSuccess(response.body())
                } else {
                    Logger2.debug("${response.code()} Server returned the Invalid response! i.e. Invalid acme_tid or transaction id")
                    // For a 2xx, getErrorResponse finds no error body and returns the default
                    // message with the HTTP code, e.g. 200.
                    onFailure(getErrorResponse(response))
                }
            } else if (response.isSuccessful && response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                // A 204 has a null body, so it skips the branch above and lands here; the same
                // header check still applies.
                Logger2.debug("HTTP 204(No Content): The server has fulfilled the request but does not need to return an entity-body, and might want to return updated meta-information.!")
                if (response.headers()
                        .get("is_Valid_Response").equals("true")
                ) {
                    Logger2.debug("Server returned the valid response!")
                    onSuccess(null)
                } else {
                    Logger2.debug("${response.code()} Server returned the Invalid response! i.e. Invalid acme_tid or transaction id")
                    onFailure(getErrorResponse(response))
                }
            } else {
                Logger2.debug("Server returned the response")
                // A 2xx other than 204 with a null body, such as an empty 200, is treated as a
                // failure.
                if (response.isSuccessful) {
                    Logger2.debug("Server returned the response and is successful")
                    if (response.body() == null) Logger2.debug("Server returned the response and is successful but the body is null")
                    onFailure(getErrorResponse(response))
                } else {
                    Logger2.debug("Server returned the response and is NOT successful")
                    // Non-2xx with an error body is parsed as JSON by getErrorResponse.
                    if (response.errorBody() != null) {
                        Logger2.debug("Server returned the Error with response errorBody")
                        onFailure(getErrorResponse(response))
                    } else {
                        // Without an error body the HTTP code itself becomes the error code; the
                        // 404 and 400 checks only change logging.
                        Logger2.debug("Server returned the Error! with HTTP error code = " + response.code())
                        if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                            Logger2.debug("HTTP 404: server returned the Error!")
                        } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                            Logger2.debug("HTTP 400: server returned the Error!")
                        }
                        onFailure(
                            ErrorResponse(
                                response.code(),
                                backendServerErrorMessage, backendServerErrorMessage
                            )
                        )
                    }
                }
            }
        } else {
            // Neither callback fires for a cancelled command, so listeners get no result.
            Logger2.debug("Is this request canceled? : " + call.isCanceled())
        }
    }

    /**
     * Uses a new scope rather than commandScope, so the emission is fire-and-forget and unaffected
     * by this command's coroutines.
     */
    private fun emitResetTimerEvent() {
        CoroutineScope(Dispatchers.IO).launch {
            TimerResetEmitter.emitResetTimer()
        }
    }

    /**
     * Only the first errorInfo element is used; an absent or empty array, or a first element that
     * is not an object, falls back to the HTTP code.
     */
    private fun handleErrorInfoList(
        code: Int,
        jsonObject: JSONObject
    ): ErrorResponse {
        return try {
            val errorInfoArray = jsonObject.optJSONArray("errorInfo")

            // Ensure errorInfoArray is not null and has elements
            if (errorInfoArray == null || errorInfoArray.length() == 0) {
                Logger2.warn("No errorInfo found in the response.")
                return ErrorResponse(
                    code,
                    backendServerErrorMessage,
                    backendServerErrorMessage,
                    code.toString()
                )
            }

            // Throws JSONException if element 0 is not a JSON object, which the catch turns into
            // the default response.
            val errorInfo = errorInfoArray.getJSONObject(0)

            // Prepare parameters to create ErrorResponse
            val errorCode: Int = getIntErrorCode(code, errorInfo)
            // Four-argument form: the string code is passed once, unlike the flat-body path.
            ErrorResponse(
                errorCode,
                getErrorMessage(errorInfo),
                getLocalizedErrorMessage(errorInfo),
                getStringErrorCode(errorInfo)
            )
        } catch (e: JSONException) {
            Logger2.warn(e, "JSONException parsing BBService Error response")
            ErrorResponse(
                code,
                backendServerErrorMessage,
                backendServerErrorMessage,
                code.toString()
            )
        }
    }

    /**
     * Combines the string code lookup with the parsing below; an object with no code fields gives
     * the string "0", so the result is 0, not the HTTP code.
     */
    private fun getIntErrorCode(
        code: Int,
        errorInfo: JSONObject
    ): Int {
        Logger2.debug("getIntErrorCode() called with: responseCode = $code")
        val errorCodeString: String = getStringErrorCode(errorInfo)
        val errorCode: Int = parseErrorCodeString(code, errorCodeString)
        Logger2.debug("errorCode: $errorCode")
        return errorCode
    }

    /**
     * Takes the segment after the first delimiter: "ABC-42" gives 42, "E_17" gives 17, "500" gives
     * 500, and "ABC-X" or "A-B-7" give 0. code survives only if something other than
     * NumberFormatException is thrown.
     */
    private fun parseErrorCodeString(code: Int, errorCodeString: String): Int {
        var errorCode: Int = code
        try {
            if (errorCodeString.contains(DELIMITER_HYPHEN)) {
                val parts = errorCodeString.split(DELIMITER_HYPHEN)
                errorCode = if (parts.size > 1) safeToInt(parts[1]) else safeToInt(errorCodeString)
            } else if (errorCodeString.contains(DELIMITER_UNDERSCORE)) {
                val parts = errorCodeString.split(DELIMITER_UNDERSCORE)
                errorCode = if (parts.size > 1) safeToInt(parts[1]) else safeToInt(errorCodeString)
            } else {
                errorCode = safeToInt(errorCodeString)
            }
        } catch (e: Exception) {
            Logger2.warn(e, "Exception parsing error code: $errorCodeString")
        }
        return errorCode
    }

    /**
     * Non-numeric or out-of-range text becomes 0 instead of throwing.
     */
    private fun safeToInt(value: String): Int {
        return try {
            value.toInt()
        } catch (ignored: NumberFormatException) {
            Logger2.warn("NumberFormatException parsing string to int: $value, returning DEFAULT_ERROR_CODE")
            "0".toInt()
        }
    }

    /**
     * Precedence is code, then errorCode, then xmlErrorCode; a numeric JSON value such as 42 is
     * returned as the string "42".
     */
    private fun getStringErrorCode(errorInfo: JSONObject): String {
        Logger2.debug("getStringErrorCode() called with: JSONObject = $errorInfo")
        var errorCodeString = "0"

        when {
            errorInfo.has("code") -> {
                errorCodeString = errorInfo.optString("code", "0")
            }

            errorInfo.has("errorCode") -> {
                errorCodeString = errorInfo.optString("errorCode", "0")
            }

            errorInfo.has("xmlErrorCode") -> {
                errorCodeString = errorInfo.optString("xmlErrorCode", "0")
            }
        }

        Logger2.debug("errorCodeString: $errorCodeString")
        return errorCodeString
    }

    /**
     * message wins over errorMessage; an empty string means neither key exists.
     */
    private fun getErrorMessage(errorInfo: JSONObject): String {
        val errorMessage = when {
            errorInfo.has("message") -> errorInfo.optString("message")
            errorInfo.has("errorMessage") -> errorInfo.optString("errorMessage")
            else -> ""
        }
        Logger2.debug("errorMessage: $errorMessage")
        return errorMessage
    }

    /**
     * An empty string means the key is absent, so callers cannot tell it from an empty server
     * value.
     */
    private fun getLocalizedErrorMessage(errorInfo: JSONObject): String {
        val localizedErrorMessage =
            if (errorInfo.has("localizedMessage")) errorInfo.optString("localizedMessage") else ""
        Logger2.debug("localizedErrorMessage: $localizedErrorMessage")
        return localizedErrorMessage
    }

    /**
     * True only when errorInfo holds a non-empty array; an object, string or empty array under
     * that key gives false, so getErrorResponse parses the top-level object instead.
     */
    private fun isErrorInfoListPresent(errorResponse: JSONObject): Boolean {
        Logger2.debug("isErrorInfoListPresent() called with: jsonObject = $errorResponse")

        return if (errorResponse.has("errorInfo")) {
            val errorInfoArray = errorResponse.optJSONArray("errorInfo")
            val isArrayValid = errorInfoArray != null && errorInfoArray.length() > 0
            Logger2.info("isErrorInfoListPresent: 'errorInfo' array is present and not empty: $isArrayValid")
            isArrayValid
        } else {
            Logger2.debug("isErrorInfoListPresent: jsonObject does not contain 'errorInfo'")
            false
        }
    }

}
