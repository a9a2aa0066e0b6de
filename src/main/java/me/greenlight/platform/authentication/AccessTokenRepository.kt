/*
 * Reads the stored JWT, refreshes it through the auth endpoint, and reports how a refresh ended to
 * registered listeners. refreshAccessToken builds the request from the credentials in
 * CredentialsStorage and runs it synchronously. On success it stores the new token. A 401 clears
 * the credentials and asks listeners to log out, and any other failure is reported as a refresh
 * failure. accessToken returns the token only while the credentials report they can authenticate.
 */
package me.greenlight.platform.authentication

import me.greenlight.platform.arch.auth.credentials.CredentialsStorage
import me.greenlight.platform.arch.auth.credentials.LogoutReason
import me.greenlight.platform.foundation.log.Log
import me.greenlight.platform.foundation.log.Logger
import java.util.concurrent.CopyOnWriteArrayList

internal class AccessTokenRepository(
  private val credentialsStorage: CredentialsStorage,
  private val accessTokenApi: AccessTokenApi,
  /** Logger for diagnostics. */
  private val logger: Logger,
) : AuthEvents {

  /**
   * A copy-on-write list iterates over a snapshot, so a listener may register or unregister from
   * inside a callback without breaking the loop in progress.
   */
  private val authEventListenersRegistry: MutableList<AuthEventListener> = CopyOnWriteArrayList()

  /**
   * The logged reason takes the exception's message first, then message, then a fixed text.
   */
  private fun notifyListenersForException(exception: Exception? = null, message: String? = null) {
    logger.log(
      Log(
        Log.Level.ERROR,
        "AccessTokenRepository",
        "Failed to refresh token",
        mapOf("error" to (exception?.message ?: message ?: "Unknown failure")),
      ),
    )

    authEventListenersRegistry.forEach {
      it.onTokenRefreshFailed(exception = exception, message = message)
    }
  }

  private fun notifyListenersToLogout(message: String?) {
    logger.log(
      Log(
        Log.Level.INFO,
        "AuthEvents",
        "401 on token refresh. Requesting logout",
        mapOf("reason" to (message ?: "Unknown")),
      ),
    )

    authEventListenersRegistry.forEach {
      it.onLogoutRequested(message = message)
    }
  }

  /**
   * update receives the current credentials, and the copy replaces only jwtToken, keeping every
   * other field.
   */
  private fun storeAccessToken(token: String) {
    credentialsStorage.update {
      it.copy(
        jwtToken = token,
      )
    }
  }

  fun accessToken(): String? {
    // If canAuthenticate is false this returns null even when a jwtToken is stored.
    return if (credentialsStorage.credentials().canAuthenticate()) {
      credentialsStorage.credentials().jwtToken
    } else {
      null
    }
  }

  /**
   * execute() blocks the calling thread until the server answers or the call throws.
   */
  fun refreshAccessToken(): Result<String> {
    val response = try {
      // A non-blank username selects username login with phone_number null. Otherwise a phone
      // login is made, and a missing number is sent as an empty string.
      if (!credentialsStorage.credentials().username.isNullOrBlank()) {
        accessTokenApi.refreshAccessToken(
          credentialsStorage.credentials().accessToken,
          null,
          credentialsStorage.credentials().username,
          credentialsStorage.credentials().password,
        ).execute()
      } else {
        accessTokenApi.refreshAccessToken(
          credentialsStorage.credentials().accessToken,
          credentialsStorage.credentials().phoneNumber ?: "",
          null,
          credentialsStorage.credentials().password,
        ).execute()
      }
    } catch (e: Exception) {
      // Exceptions from building or executing the call only report a failure and leave the
      // credentials untouched.
      notifyListenersForException(exception = e, message = e.message ?: "Request Error")
      return Result.failure(e)
    }

    return if (response.isSuccessful) {
      val accessToken = response.body()?.token
      // A successful status without a token in the body still counts as a failure.
      if (accessToken != null) {
        storeAccessToken(accessToken)
        Result.success(accessToken)
      } else {
        response.errorBody()?.string()?.let {
          notifyListenersForException(message = it)
          Result.failure(Exception(it))
        } ?: run {
          val fallbackMessage = "Failure to get an access token from the authentication call"
          notifyListenersForException(message = fallbackMessage)
          Result.failure(Exception(fallbackMessage))
        }
      }
    } else {
      if (response.code() == 401) {
        val reason = response.errorBody()?.string() ?: "Logout requested by the server"
        // Credentials are cleared before listeners are notified, so listeners already see the
        // logged-out state.
        credentialsStorage.clear(LogoutReason.ApplicationLogout.BackendRequestedLogout(reason))
        notifyListenersToLogout(message = reason)
        Result.failure(Exception(reason))
      } else {
        // Non-401 errors, for example 500, keep the credentials and only report failure.
        val errorMessage = response.errorBody()?.string() ?: "Failure to authenticate with current credentials"
        notifyListenersForException(message = errorMessage)
        Result.failure(Exception(errorMessage))
      }
    }
  }

  // region AuthEvents

  override fun register(listener: AuthEventListener) {
    authEventListenersRegistry.add(listener)
  }

  override fun unregister(listener: AuthEventListener) {
    authEventListenersRegistry.remove(listener)
  }

  // endregion
}
