package me.greenlight.platform.authentication

import me.greenlight.platform.arch.auth.credentials.CredentialsStorage
import me.greenlight.platform.authentication.migration.AuthenticationFeatureToggle
import me.greenlight.platform.foundation.Authentication
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp Interceptor that injects authentication headers into API requests.
 *
 * Routes authentication based on the active feature flag:
 * - v2 enabled: Skip adding auth headers
 * - v1 enabled: Add JWT in Authorization header and user identifier in x-user header
 */
internal class AccessTokenInterceptor(
  private val authentication: Authentication,
  private val credentialsStorage: CredentialsStorage,
  private val featureToggleProvider: FeatureToggleProvider,
) : Interceptor {

  /**
   * An empty string when no phone number is stored, so x-user is still sent. A null phoneNumber is
   * turned into "" at the call site.
   */
  private fun userIdentification(): String? {
    return if (!credentialsStorage.credentials().hasPhoneNumber()) {
      ""
    } else {
      credentialsStorage.credentials().phoneNumber
    }
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    // Check if authentication v2 is enabled
    val isAuthV2Enabled = featureToggleProvider.provide(
      AuthenticationFeatureToggle.authenticationV2,
    ).isEnabled

    // The toggle is read on every request, so a change applies from the next call.
    return if (isAuthV2Enabled) {
      // If v2 is enabled, skip adding JWT
      chain.proceed(chain.request())
    } else {
      // If v1 is enabled, add JWT in Authorization header and phone number in x-user header
      val request = authentication.token()
        ?.let { jwtToken ->
          chain.request().newBuilder()
            .header("Authorization", jwtToken)
            .header("x-user", userIdentification() ?: "")
            .build()
        }
        ?: chain.request()
      // With no token the request goes out without Authorization, and AccessTokenAuthenticator
      // then does not try to refresh on a 401.
      chain.proceed(request)
    }
  }
}
