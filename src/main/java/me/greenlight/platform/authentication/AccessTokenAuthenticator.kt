package me.greenlight.platform.authentication

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import me.greenlight.platform.foundation.Authentication
import me.greenlight.platform.foundation.log.Logger
import okhttp3.Authenticator
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * OkHttp Authenticator that handles token refresh when a request receives a 401 response.
 *
 * This authenticator is automatically invoked by OkHttp when a response indicates
 * authentication failure. It attempts to refresh the access token and retry the request.
 *
 * Token refresh is serialized via lock to prevent multiple concurrent refresh attempts.
 *
 * @param authentication The authentication provider for token management
 * @param authUrl The authentication endpoint URL to exclude from retry logic
 * @param logger Optional logger for debugging token refresh behavior
 */
internal class AccessTokenAuthenticator(
  private val authentication: Authentication,
  private val authUrl: String,
  private val logger: Logger? = null,
) : Authenticator {

  companion object {
    private const val TAG = "AccessTokenAuthenticator"
  }

  private val lock = ReentrantLock()

  private fun isFromAuthCall(failedResponse: Response): Boolean {
    return authUrl.toHttpUrl().toUri() == failedResponse.request.url.toUri()
  }

  private fun logd(message: String, params: Map<String, Any?> = emptyMap()) =
    logger?.d(TAG, message, params + LogTag.AuthFlow.v1())

  private fun loge(message: String, params: Map<String, Any?> = emptyMap()) =
    logger?.e(TAG, message, params + LogTag.AuthFlow.v1())

  private fun logi(message: String, params: Map<String, Any?> = emptyMap()) =
    logger?.i(TAG, message, params + LogTag.AuthFlow.v1())

  /**
   * Removing the header first leaves exactly one Authorization value. The token is sent bare, as
   * the interceptor sends it.
   */
  private fun updateRequestWithNewToken(request: Request, newToken: String): Request {
    return request.newBuilder()
      .removeHeader("Authorization")
      .addHeader("Authorization", newToken)
      .build()
  }

  override fun authenticate(route: Route?, response: Response): Request? {
    // A 401 from the auth endpoint itself is never retried, so a failed refresh cannot trigger
    // another refresh.
    if (isFromAuthCall(response)) return null

    // A request sent without Authorization had no token to replace, so OkHttp gets no retry and
    // passes the 401 through.
    val responseAuthToken = response.request.header("Authorization") ?: return null

    // withLock is inline, so every return inside it, including the one in onFailure, still
    // releases the lock.
    lock.withLock {
      val updatedAuthToken = authentication.token()

      // No stored token while the request carries the re-auth marker: force a refresh.
      val isMigrationScenario = updatedAuthToken == null &&
        responseAuthToken == "jwt_token_to_trigger_v1_reauth"

      // In the migration case, refresh without comparing the tokens
      if (!isMigrationScenario && responseAuthToken != updatedAuthToken) {
        // The stored token differs from the one sent, so another thread refreshed while this one
        // waited. The request is retried with that token instead of refreshing again.
        logi(
          "Access token was obtained while waiting for the lock",
          mapOf(LogTag.originalRequest(response.request.url.encodedPath)),
        )
        // No stored token means credentials cannot authenticate, so give up rather than retry
        // without one.
        return if (updatedAuthToken == null) {
          loge(
            "Access token is null",
            mapOf(LogTag.originalRequest(response.request.url.encodedPath)),
          )
          null
        } else {
          updateRequestWithNewToken(response.request, updatedAuthToken)
        }
      }

      logd(
        "Refreshing token. Migration=$isMigrationScenario",
        mapOf(LogTag.originalRequest(response.request.url.encodedPath)),
      )

      // Refresh runs synchronously under the lock. Threads that get a 401 in the meantime wait
      // here, then take the branch above.
      return authentication.refreshToken()
        .onFailure { exception ->
          loge(
            "Token refresh failed",
            mapOf(
              "endpoint" to response.request.url.toString(),
              "error" to exception,
              "reason" to (exception.message ?: "unknown"),
            ),
          )

          // Non-local return from authenticate, so the map below never runs on failure.
          return null
        }
        .onSuccess { newToken ->
          logi(
            "Successfully refreshed token",
            mapOf(LogTag.originalRequest(response.request.url.encodedPath)),
          )
        }
        .map { newToken ->
          updateRequestWithNewToken(response.request, newToken)
        }
        .getOrNull()
    }
  }
}
