package me.greenlight.partner.data.authentication

import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import me.greenlight.partner.authentication.GreenlightSDKAuthentication
import me.greenlight.partner.logging.PartnerLoggingConfig
import me.greenlight.platform.foundation.authentication.AccessToken
import me.greenlight.platform.foundation.authentication.TokenInfo
import me.greenlight.platform.foundation.authentication.TokenProvider

/**
 * Gets tokens from the partner app: every call asks [authentication] for a new token. The partner
 * token carries no refresh token. A failure of the partner call comes back as a failed Result.
 */
internal class PartnerTokenProvider @Inject constructor(
    private val authentication: GreenlightSDKAuthentication,
    private val partnerLoggingConfig: PartnerLoggingConfig,
) : TokenProvider {

    override fun obtainToken(): Result<TokenInfo> = runCatching {
        val tokenData = runBlocking { authentication.fetchNewToken() }
        TokenInfo(
            accessToken = AccessToken.Bearer(value = tokenData.accessToken, expiresIn = tokenData.expiresIn),
            refreshToken = null,
        )
    }
}
