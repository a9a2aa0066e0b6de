/*
 * Exchanges a refresh token for a new token pair through a blocking API call, retrying up to a
 * clamped number of times. Each failed attempt appends a numbered reason to a local log. A 401
 * response stops the loop at once with a logout failure. Success yields the mapped TokenInfo,
 * while running out of attempts yields a failure whose message joins every recorded reason.
 */
package me.greenlight.platform.authentication.v2

import me.greenlight.platform.authentication.LogTag
import me.greenlight.platform.authentication.d
import me.greenlight.platform.foundation.authentication.TokenInfo
import me.greenlight.platform.foundation.log.Logger

class TokenRefresher(
    private val accessTokenApi: AccessTokenApi,
    private val deviceUUID: String,
    private val maxAttempts: Int,
    private val logger: Logger
) {

    /**
     * Values 2 through 10 are used as given; anything else, including 1, 0 or negatives, falls
     * back to 3, so 1 gives 3 attempts and 11 gives 3.
     */
    private val finalMaxAttempts
        get() = if (maxAttempts > MIN_REFRESH_ATTEMPTS && maxAttempts <= MAX_REFRESH_ATTEMPTS)
            maxAttempts
        else DEFAULT_REFRESH_ATTEMPTS

    private fun logd(message: String, additionalProperties: Map<String, Any> = emptyMap()) {
        logger.d(TAG, message, additionalProperties + LogTag.AuthFlow.v2())
    }

    /**
     * Synchronized on this instance, so concurrent callers are serialized and each runs its own
     * full retry loop.
     */
    @Synchronized
    fun refresh(tokenInfo: TokenInfo): Result<TokenInfo> {
        var attempts = 0
        val errorLog = mutableListOf<String>()

        // Counts failures only; the repeat index is zero-based, so the log line "Attempt 0" pairs
        // with the error entry "Attempt 1". A null or blank reason is replaced with a generic
        // text.
        fun recordRefreshError(reason: String?) {
            attempts++
            errorLog += "Attempt $attempts. Reason: ${reason?.takeIf {
                it.isNotBlank()
            } ?: "Failure to refresh token"}. "
        }

        repeat(finalMaxAttempts) {
            logd("Refreshing token. Attempt $it")
            try {
                val response = accessTokenApi.refreshToken(
                    refreshToken = tokenInfo.refreshToken.orEmpty(),
                    deviceUuid = deviceUUID
                ).execute()
                when {
                    response.isSuccessful -> {
                        val tokenResponse = response.body()
                        when {
                            tokenResponse == null -> recordRefreshError(
                                "Empty response body"
                            )
                            tokenResponse.accessToken.isBlank() -> recordRefreshError(
                                "Empty access token"
                            )
                            else -> return Result.success(tokenResponse.toTokenInfo())
                        }
                    }
                    // A 401 is not retried: it returns a LogoutRequestedException carrying the
                    // error body, or a default message when there is none.
                    response.code() == 401 -> return Result.failure(
                        LogoutRequestedException(
                            response.errorBody()?.string() ?: "Logout requested by the server"
                        )
                    )
                    else -> recordRefreshError(response.errorBody()?.string())
                }
            } catch (e: Exception) {
                // Any exception from the call or from reading the body counts as one failed
                // attempt, and the loop moves on.
                recordRefreshError(e.message)
            }
        }
        val errorLogString = errorLog.joinToString("\n")
        // Reaching this point means every attempt failed, so attempts equals the clamped count.
        val errorMessage = "Couldn't refresh token after $attempts attempts.\nErrors: $errorLogString"
        return Result.failure(Exception(errorMessage))
    }

    companion object {
        private const val TAG = "TokenRefresher"
        private const val MIN_REFRESH_ATTEMPTS = 1
        private const val MAX_REFRESH_ATTEMPTS = 10
        private const val DEFAULT_REFRESH_ATTEMPTS = 3
    }
}
