/*
 * Adds the access-token interceptor and the authenticator to an OkHttp builder, so requests carry
 * credentials and auth challenges get handled.
 */
package me.greenlight.partner.data.networking.config

import javax.inject.Inject

import me.greenlight.platform.authentication.v2.AccessTokenInterceptor
import me.greenlight.platform.authentication.v2.GreenlightAuthenticator

import okhttp3.OkHttpClient

internal class AuthenticationConfigurator @Inject constructor(
    private val authTokenInterceptor: AccessTokenInterceptor,
    private val greenlightAuthenticator: GreenlightAuthenticator
) : OkHttpClientConfigurator {

    /**
     * Changes the builder in place and has no effect on clients already built from it.
     */
    override fun configure(okHttpClient: OkHttpClient.Builder) {
        okHttpClient
            .addInterceptor(authTokenInterceptor)
            .authenticator(greenlightAuthenticator)
    }
}
