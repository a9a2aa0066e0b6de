package me.greenlight.platform.foundation.authentication

/**
 * Obtains a new [TokenInfo] when there is none to refresh. Failures are returned in the Result.
 */
interface TokenProvider {
    fun obtainToken(): Result<TokenInfo>
}
