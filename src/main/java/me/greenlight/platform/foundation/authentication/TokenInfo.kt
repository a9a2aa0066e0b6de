/*
 * Pairs an access token with an optional, nullable refresh token.
 */
package me.greenlight.platform.foundation.authentication

data class TokenInfo(val accessToken: AccessToken, val refreshToken: String?)
