/*
 * Persists TokenInfo in SharedPreferences as four separate entries and rebuilds it on every read.
 * Writes and clears use commit(), so the change is saved before the call returns. A read returns
 * null unless both the type and the access token are present and the type maps back to a known
 * token class.
 */
package me.greenlight.platform.authentication.v2

import android.annotation.SuppressLint
import android.content.SharedPreferences

import me.greenlight.platform.authentication.LogTag
import me.greenlight.platform.authentication.e
import me.greenlight.platform.authentication.i
import me.greenlight.platform.foundation.authentication.AccessToken
import me.greenlight.platform.foundation.authentication.TokenInfo
import me.greenlight.platform.foundation.log.Logger

internal class GreenlightTokenVault(
    private val sharedPreferences: SharedPreferences,
    private val logger: Logger
) : AccessTokenVault {
    private companion object {
        @Deprecated("")
        private const val KEY_TOKEN_TYPE = "authentication:v2:key-token-type"

        @Deprecated("")
        private const val KEY_ACCESS_TOKEN = "authentication:v2:key-access-token"

        @Deprecated("")
        private const val KEY_EXPIRES_IN = "authentication:v2:key-expires-in"

        @Deprecated("")
        private const val KEY_REFRESH_TOKEN = "authentication:v2:key-refresh-token"

        @Deprecated("")
        private const val TAG = "GreenlightTokenVault"
    }

    private fun currentTokenInfo(): TokenInfo? {
        // A missing type or access token means no usable token. A missing refresh token is allowed
        // and stays null.
        val tokenType = sharedPreferences.getString(KEY_TOKEN_TYPE, null) ?: return null
        val accessToken = sharedPreferences.getString(KEY_ACCESS_TOKEN, null) ?: return null
        // -1 is returned when no expiry entry exists.
        val expiresIn = sharedPreferences.getInt(KEY_EXPIRES_IN, -1)
        val refreshToken = sharedPreferences.getString(KEY_REFRESH_TOKEN, null)

        // Only "bearer", the string type() writes for a bearer token, maps back to a token. Any
        // other stored text is logged and treated as no token.
        return when (tokenType) {
            "bearer" -> TokenInfo(AccessToken.Bearer(value = accessToken, expiresIn = expiresIn), refreshToken)
            else -> {
                loge("Unknown token type: \"$tokenType\" is stored in the vault. Token cannot be used")
                null
            }
        }
    }

    private fun loge(message: String, metadata: Map<String, Any> = emptyMap()) = logger.e(
        TAG, message, metadata + LogTag.AuthFlow.v2()
    )

    private fun logi(message: String, metadata: Map<String, Any> = emptyMap()) = logger.i(
        TAG, message, metadata + LogTag.AuthFlow.v2()
    )

    private fun type(accessToken: AccessToken) = when (accessToken) {
        is AccessToken.Bearer -> "bearer"
    }

    /**
     * commit() writes synchronously rather than in the background like apply(); the lint
     * suppression permits this.
     */
    @SuppressLint("ApplySharedPref")
    override fun clear() {
        sharedPreferences.edit()
            .remove(KEY_TOKEN_TYPE)
            .remove(KEY_ACCESS_TOKEN)
            .remove(KEY_EXPIRES_IN)
            .remove(KEY_REFRESH_TOKEN)
            .commit()
        logi("Token info cleared")
    }

    @SuppressLint("ApplySharedPref")
    override fun setTokenInfo(tokenInfo: TokenInfo) {
        // A null refresh token passed to putString removes that entry, so a later read yields null
        // for it.
        sharedPreferences.edit()
            .putString(KEY_TOKEN_TYPE, type(tokenInfo.accessToken))
            .putString(KEY_ACCESS_TOKEN, tokenInfo.accessToken.value)
            .putInt(KEY_EXPIRES_IN, tokenInfo.accessToken.expiresIn)
            .putString(KEY_REFRESH_TOKEN, tokenInfo.refreshToken)
            .commit()
        logi("Token info saved")
    }

    override fun tokenInfo(): TokenInfo? = currentTokenInfo()
}
