/*
 * Holds the Gson-mapped body of a token refresh response and converts it into the shared TokenInfo
 * model, choosing the AccessToken variant from the token type.
 */
package me.greenlight.platform.authentication.v2

import me.greenlight.platform.foundation.authentication.AccessToken
import me.greenlight.platform.foundation.authentication.TokenInfo
import com.google.gson.annotations.SerializedName

data class TokenResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("expires_in")
    val expiresIn: Int,
    @SerializedName("token_type")
    val tokenType: Type
) {
    fun toTokenInfo() = TokenInfo(
        accessToken = when (tokenType) {
            // Bearer is the only type, so this when is exhaustive without an else branch;
            // expiresIn is passed through unchanged.
            Type.BEARER -> AccessToken.Bearer(accessToken, expiresIn = expiresIn)
        },
        refreshToken = refreshToken,
    )

    enum class Type {
        @SerializedName("Bearer")
        BEARER
    }
}
