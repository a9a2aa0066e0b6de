/*
 * Holds an access token with its expiry value and token type.
 */
package me.greenlight.partner.authentication

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
data class TokenData(val accessToken: String, val expiresIn: Int, val tokenType: String)
