/*
 * Adds the stored access token and a user header to outgoing requests, but only while the v2
 * authentication toggle is on. The token is read through the authenticator's synchronized
 * accessor, so it picks up a token the authenticator has just stored after a refresh. A request
 * passes through unchanged when the toggle is off or no token is stored.
 */
package me.greenlight.platform.authentication.v2

import java.io.IOException

import me.greenlight.platform.authentication.migration.AuthenticationFeatureToggle
import me.greenlight.platform.authentication.v2.GreenlightAuthenticator.Companion.AUTHORIZATION_HEADER
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider
import me.greenlight.platform.foundation.identity.IdentityProvider

import okhttp3.Interceptor
import okhttp3.Response

internal class AccessTokenInterceptor(
    private val authenticator: GreenlightAuthenticator,
    private val identityProvider: IdentityProvider,
    private val featureToggleProvider: FeatureToggleProvider
) : Interceptor {
    companion object {
        private const val USER_HEADER = "x-user"
    }

    /**
     * Resolves the user to be passed in the [USER_HEADER] header.
     */
    private fun userIdentifier(): String = identityProvider.provideIdentity()?.phoneNumber.orEmpty()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The toggle is read on every request, not once at construction.
        if (featureToggleProvider.provide(AuthenticationFeatureToggle.authenticationV2).isEnabled.not()) {
            return chain.proceed(chain.request())
        }

        val tokenInfo = authenticator.tokenInfo()

        val accessToken = tokenInfo?.accessToken
        if (accessToken == null) {
            return chain.proceed(chain.request())
        } else {
            // header() replaces any existing Authorization or x-user value. The user value is the
            // identity's phone number, or an empty string when there is no identity.
            return chain.proceed(
                chain
                    .request()
                    .newBuilder()
                    .header(AUTHORIZATION_HEADER, accessToken.asAuthorizationHeaderValue())
                    .header(USER_HEADER, userIdentifier())
                    .build()
            )
        }
    }
}
