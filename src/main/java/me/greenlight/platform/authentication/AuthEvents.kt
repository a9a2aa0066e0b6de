/*
 * Lets callers subscribe to token refresh failures and logout requests.
 */
package me.greenlight.platform.authentication

public interface AuthEvents {
  public fun register(listener: AuthEventListener)
  public fun unregister(listener: AuthEventListener)
}
