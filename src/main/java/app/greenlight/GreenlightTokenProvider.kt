/*
 * Hands the Greenlight SDK the token given at construction as a bearer token with a fixed
 * 7200-second lifetime. A null token is passed on as an empty string.
 */
package app.greenlight

import logging.Logger2
import me.greenlight.partner.authentication.GreenlightSDKAuthentication
import me.greenlight.partner.authentication.TokenData

class GreenlightTokenProvider(private val token: String?) : GreenlightSDKAuthentication {

    override suspend fun fetchNewToken(): TokenData {
        return try {
            TokenData(
                accessToken = token ?: "",
                expiresIn = 7200,
                tokenType = "Bearer"
            )
        } catch (e: Exception) {
            // Logs the failure and rethrows it so the SDK still sees it.
            Logger2.error("Error generating GreenLight token: ${e.message}")
            throw e
        }
    }
}
