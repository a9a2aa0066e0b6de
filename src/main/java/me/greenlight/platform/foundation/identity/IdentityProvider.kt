package me.greenlight.platform.foundation.identity

/**
 * An identity provider is implemented by the application to describe the current user
 * and return 'Identity' details at runtime.
 */
interface IdentityProvider {

    /**
     * Provide details of the current user using an appropriate storage mechanism.
     *
     * @return the current user details if they are available, otherwise null.
     */
    fun provideIdentity(): Identity?

    suspend fun identity(refresh: Boolean): Identity?
}
