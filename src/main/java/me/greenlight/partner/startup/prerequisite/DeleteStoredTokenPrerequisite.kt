package me.greenlight.partner.startup.prerequisite

import javax.inject.Inject

import me.greenlight.platform.authentication.v2.AccessTokenVault

class DeleteStoredTokenPrerequisite @Inject constructor(
    private val accessTokenVault: AccessTokenVault,
) : InitializationPrerequisite {

    /**
     * Clears any access token held in the vault.
     */
    override fun verify() {
        // Verifying this prerequisite means clearing the vault, discarding any earlier token.
        accessTokenVault.clear()
    }
}
