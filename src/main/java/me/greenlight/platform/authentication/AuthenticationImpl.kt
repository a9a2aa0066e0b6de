package me.greenlight.platform.authentication

import me.greenlight.platform.foundation.Authentication

/**
 * Implementation of the Authentication interface.
 *
 * Delegates token retrieval and refresh to the AccessTokenRepository.
 *
 * @param accessTokenRepository Repository for managing authentication tokens
 */
internal class AuthenticationImpl(
  private val accessTokenRepository: AccessTokenRepository,
) : Authentication {

  /**
   * Blocks on a network call, and AccessTokenAuthenticator calls this while holding its lock.
   */
  override fun refreshToken(): Result<String> {
    return accessTokenRepository.refreshAccessToken()
  }

  /**
   * Null when credentials cannot authenticate, even if a token is stored.
   */
  override fun token(): String? {
    return accessTokenRepository.accessToken()
  }
}
