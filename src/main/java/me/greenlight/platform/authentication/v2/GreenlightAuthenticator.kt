/*
 * Reacts to 401 responses from OkHttp by building a retried request with a new Authorization
 * header, or by returning null to give up. authenticate() first caps attempts by counting the
 * chain of prior responses, then picks a path. With no stored refresh token, it asks the
 * TokenProvider for a whole new token. Otherwise it calls the TokenRefresher and falls back to the
 * provider if the refresh fails. Both paths are synchronized on this instance, and both first
 * compare the vault's token with the one the failed request sent, so a token another thread stored
 * is reused instead of fetched again. A failure that requests logout clears the vault and
 * credentials and notifies listeners.
 */
package me.greenlight.platform.authentication.v2

import me.greenlight.platform.arch.auth.credentials.CredentialsStorage
import me.greenlight.platform.arch.auth.credentials.LogoutReason
import me.greenlight.platform.authentication.AuthEventListener
import me.greenlight.platform.authentication.AuthEvents
import me.greenlight.platform.authentication.LogTag
import me.greenlight.platform.authentication.e
import me.greenlight.platform.authentication.i
import me.greenlight.platform.authentication.w
import me.greenlight.platform.foundation.authentication.AccessToken
import me.greenlight.platform.foundation.authentication.TokenInfo
import me.greenlight.platform.foundation.authentication.TokenProvider
import me.greenlight.platform.foundation.log.Logger

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Class responsible for the authentication header manipulation.
 *
 * The class act as s `OkHttp` authenticator mechanism in order to react on backend response code
 * 401 - Unauthorized. The backend might catch the expiration of the token and through the error code
 * ask the frontend to obtain a new access token and retry the last call.
 */
class GreenlightAuthenticator(
    private val tokenVault: AccessTokenVault,
    private val credentialsStorage: CredentialsStorage,
    private val tokenProvider: TokenProvider,
    private val tokenRefresher: TokenRefresher,
    private val maxAuthFollowUps: Int,
    private val logger: Logger
) : Authenticator, AuthEvents {

    companion object {
        private const val TAG = "GreenlightAuthenticator"
        /**
         * Shared with the interceptor, so both write and compare the same header name.
         */
        const val AUTHORIZATION_HEADER = "Authorization"
    }

    /**
     * A copy-on-write list lets register and unregister run while another thread iterates it to
     * notify, without locking.
     */
    private val authEventListeners: MutableList<AuthEventListener> = CopyOnWriteArrayList()

    /**
     * Each log helper adds the v2 auth flow tag after the caller's metadata, so that entry wins if
     * the keys collide.
     */
    private fun loge(message: String, metadata: Map<String, Any> = emptyMap()) = logger.e(
        TAG, message, metadata + LogTag.AuthFlow.v2()
    )

    private fun logi(message: String, metadata: Map<String, Any> = emptyMap()) = logger.i(
        TAG, message, metadata + LogTag.AuthFlow.v2()
    )

    private fun logw(message: String, metadata: Map<String, Any> = emptyMap()) = logger.w(
        TAG, message, metadata + LogTag.AuthFlow.v2()
    )

    /**
     * Erases both the stored token and the credentials, then logs and notifies listeners, passing
     * the exception's message (or null) as the reason.
     */
    private fun logout(response: Response, message: String, exception: Exception?) {
        tokenVault.clear()
        credentialsStorage.clear(LogoutReason.ApplicationLogout.BackendRequestedLogout(message))
        notifyLogout(response, message, exception?.message)
    }

    /**
     * The log shows "Unknown" when the reason is null, but listeners still receive the null.
     */
    private fun notifyLogout(response: Response, message: String, reason: String?) {
        loge(
            message, metadata = mapOf("reason" to (reason ?: "Unknown"))
                .plus(
                    LogTag.originalRequest(
                        response.request.url.encodedPath
                    ),
                )
        )
        authEventListeners.forEach { it.onLogoutRequested(reason) }
    }

    /**
     * The logged error prefers the exception message, then the reason. Listeners receive both raw
     * values. refreshToken passes only a reason, so exception is null there.
     */
    private fun notifyRefreshTokenFailure(response: Response, exception: Exception? = null, reason: String? = null) {
        val error = exception?.message ?: reason ?: "Unknown failure"

        loge(
            message = "Failed to refresh token", metadata = mapOf(
                "error" to error,
            ).plus(LogTag.originalRequest(response.request.url.encodedPath))
        )
        authEventListeners.forEach { it.onTokenRefreshFailed(exception, reason) }
    }

    /**
     * Shares the lock with refreshToken and tokenInfo, so only one thread fetches a token at a
     * time. Threads waiting on the lock then find the new token through the header comparison
     * below.
     */
    @Synchronized
    private fun obtainNewToken(response: Response): Request? {
        val tokenInfo = tokenVault.tokenInfo()
        val currentTokenAuthHeaderValue = tokenInfo?.accessToken?.asAuthorizationHeaderValue()?.trim()
        val originalTokenAuthHeaderValue = response.request.header(AUTHORIZATION_HEADER)?.trim()
        // A stored token that differs from the one the failed request sent means another thread
        // already replaced it, so the request is retried with that token. Example: the request
        // sent "abc" and the vault now holds "xyz", so it retries with "xyz". A request that sent
        // no header also differs from a stored token and is retried with it.
        return if (tokenInfo != null && currentTokenAuthHeaderValue != originalTokenAuthHeaderValue) {
            return retryWithToken(response, tokenInfo.accessToken)
        } else {
            logi(
                "Resolving v2 authentication info", mapOf(
                    LogTag.originalRequest(
                        response.request.url.encodedPath
                    ),
                )
            )
            // Null covers both a provider failure and a logout request; either way OkHttp hands
            // the 401 back to the caller.
            val newTokenInfo = obtainToken(response)
            if (newTokenInfo == null) {
                logw(
                    "Failed to resolve v2 authentication info from token provider, giving up. " +
                        "Note: this may be normal when requests are made during logout.",
                    mapOf(
                        LogTag.originalRequest(response.request.url.encodedPath),
                    )
                )
                null
            } else {
                logi(
                    "Successfully resolved v2 authentication info", mapOf(
                        LogTag.originalRequest(response.request.url.encodedPath),
                    )
                )

                // Stored before the retry is built, so the interceptor and threads waiting on the
                // lock see the new token.
                tokenVault.setTokenInfo(newTokenInfo)

                retryWithToken(response, newTokenInfo.accessToken)
            }
        }
    }

    /**
     * Guards the provider at two levels. runCatching turns a thrown exception into a logged null.
     * A failed Result from the provider is logged as a warning, and a LogoutRequestedException
     * also triggers a full logout.
     */
    private fun obtainToken(response: Response): TokenInfo? {
        val tokenResult = runCatching { tokenProvider.obtainToken() }
        tokenResult.exceptionOrNull()?.let {
            loge(
                "TokenProvider crashed while obtaining token. Reason: ${it.message}",
                metadata = mapOf(LogTag.originalRequest(response.request.url.encodedPath))
            )
        }

        val tokenInfo = tokenResult.getOrNull() ?: return null

        return tokenInfo.getOrElse {
            logw(
                "TokenProvider couldn't resolve the token. Reason: ${it.message}",
                metadata = mapOf(
                    LogTag.originalRequest(
                        response.request.url.encodedPath
                    )
                )
            )

            if (it is LogoutRequestedException) {
                logout(response, message = "401 during obtaining new token. Requesting logout", exception = it)
            }

            null
        }
    }

    /**
     * Shares the instance lock with obtainNewToken, so a refresh and a fresh fetch never run at
     * the same time.
     */
    @Synchronized
    private fun refreshToken(response: Response): Request? {
        // If another thread emptied the vault, for example through logout, this gives up instead
        // of refreshing.
        val tokenInfo = tokenVault.tokenInfo() ?: return null

        return if (response.request.header(AUTHORIZATION_HEADER) != null) {
            val currentTokenAuthHeaderValue = tokenInfo.accessToken.asAuthorizationHeaderValue().trim()
            val originalTokenAuthHeaderValue = response.request.header(AUTHORIZATION_HEADER)?.trim()
            // Equal values mean this request failed with the current token, so it must be
            // refreshed. Different values mean another thread stored a new token while this one
            // waited for the lock.
            if (currentTokenAuthHeaderValue != originalTokenAuthHeaderValue) {
                logi(
                    "Access token was obtained while waiting for the lock",
                    mapOf(LogTag.originalRequest(response.request.url.encodedPath))
                )

                return retryWithToken(response, accessToken = tokenInfo.accessToken)
            }

            logi(
                "Refreshing token info", mapOf(
                    LogTag.originalRequest(response.request.url.encodedPath),
                )
            )

            val tokenResult = tokenRefresher.refresh(tokenInfo)
            // A logout request ends the attempt through a non-local return. Any other refresh
            // failure is reported and then falls back to fetching a whole new token from the
            // provider. If that also fails, the method returns null.
            val newTokenInfo = tokenResult.getOrElse {
                if (it is LogoutRequestedException) {
                    logout(response, "401 on token refresh. Requesting logout", it)
                    return null
                }

                notifyRefreshTokenFailure(response, reason = it.message)
                obtainToken(response) ?: return null
            }

            logi(
                "Successfully refreshed token info", mapOf(
                    LogTag.originalRequest(response.request.url.encodedPath),
                )
            )

            // Saved before the retry is built, so later requests and threads waiting on the lock
            // use the refreshed token.
            tokenVault.setTokenInfo(newTokenInfo)

            retryWithToken(response, accessToken = newTokenInfo.accessToken)
        } else {
            logw(
                "Request didn't have \"Authorization\" header but TokenInfo exists. Do not retry the request",
                mapOf(
                    LogTag.originalRequest(response.request.url.encodedPath),
                )
            )

            null
        }
    }

    /**
     * Computes the number of attempts to authenticate the request including the initial one.
     * That's to check the maximum attempts count and prevent endless looping.
     */
    private fun retryCount(response: Response): Int {
        // Starts at 1 for the current response. For example, a 401 returned by one earlier retry
        // has one prior response and counts 2.
        var result = 1
        var resp = response
        // Each response reachable through priorResponse adds one to the count.
        while (resp.priorResponse != null) {
            result++
            resp = resp.priorResponse!!
        }
        return result
    }

    /**
     * Creates a request with the given encoded credentials in the Authorization header.
     */
    private fun retryWithToken(response: Response, accessToken: AccessToken): Request {
        // Removing the header first leaves exactly one Authorization header, even if the original
        // request carried several.
        return response.request
            .newBuilder()
            .removeHeader(AUTHORIZATION_HEADER)
            .addHeader(AUTHORIZATION_HEADER, accessToken.asAuthorizationHeaderValue())
            .build()
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // With maxAuthFollowUps 3, the first 401 (count 1) and the second (count 2) are handled,
        // and the third (count 3) gives up. A value of 1 or less disables retries entirely.
        return if (retryCount(response) >= maxAuthFollowUps) {
            loge(
                "Max authentication follow ups reached, giving up. Current=${retryCount(response)}, max=$maxAuthFollowUps",
                mapOf(LogTag.originalRequest(response.request.url.encodedPath))
            )

            null
        } else {
            val tokenInfo = tokenVault.tokenInfo()
            // A stored token with a null or blank refresh token is treated like no token, so the
            // provider must supply a new one.
            if (tokenInfo == null || tokenInfo.refreshToken.isNullOrBlank()) {
                obtainNewToken(response)
            } else {
                refreshToken(response)
            }
        }
    }

    /**
     * A listener added twice is kept twice and notified twice; unregister removes only one copy.
     */
    override fun register(listener: AuthEventListener) {
        authEventListeners.add(listener)
    }

    /**
     * Synchronized with both token paths, so the interceptor waits while a refresh holds the lock
     * and then reads the stored result.
     */
    @Synchronized
    internal fun tokenInfo(): TokenInfo? {
        return tokenVault.tokenInfo()
    }

    override fun unregister(listener: AuthEventListener) {
        authEventListeners.remove(listener)
    }
}
