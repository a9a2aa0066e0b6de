package me.greenlight.platform.authentication

/**
 * Listener for authentication events.
 *
 * Used to react to authentication state changes such as token refresh failures
 * or logout requests from the server.
 */
public interface AuthEventListener {
  /**
   * Called for every refresh failure except a 401, which calls onLogoutRequested instead.
   */
  public fun onTokenRefreshFailed(exception: Exception?, message: String?)
  /**
   * Called after the stored credentials are cleared.
   */
  public fun onLogoutRequested(message: String?)
}
