/*
 * Store for the current Credentials: read them, replace them through a reducing function, or clear
 * them with a logout reason.
 */
package me.greenlight.platform.arch.auth.credentials

interface CredentialsStorage {

  fun credentials(): Credentials

  fun update(reduce: (Credentials) -> Credentials)

  fun clear(logoutReason: LogoutReason)
}
