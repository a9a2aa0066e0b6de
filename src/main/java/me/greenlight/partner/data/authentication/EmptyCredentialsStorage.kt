/*
 * Lets the SDK satisfy any CredentialsStorage dependency with no backing store at all.
 */
package me.greenlight.partner.data.authentication

import javax.inject.Inject
import me.greenlight.platform.arch.auth.credentials.Credentials
import me.greenlight.platform.arch.auth.credentials.CredentialsStorage
import me.greenlight.platform.arch.auth.credentials.LogoutReason

/**
 * The SDK keeps no user credentials: this storage is always empty and ignores updates and clears.
 */
internal class EmptyCredentialsStorage @Inject constructor() : CredentialsStorage {

    /**
     * A new all-null Credentials is built on every call, so callers see no username, token or user
     * id.
     */
    override fun credentials(): Credentials = Credentials(
        username = null,
        phoneNumber = null,
        accessToken = null,
        jwtToken = null,
        password = null,
        verifiedPhone = null,
        role = null,
        pushToken = null,
        email = null,
        dateOfBirth = null,
        userId = null,
        isGuestUser = null,
    )

    /**
     * The reduce lambda is never invoked, so any computed change is dropped and credentials()
     * still returns all nulls.
     */
    override fun update(reduce: (Credentials) -> Credentials) = Unit

    override fun clear(logoutReason: LogoutReason) = Unit
}
