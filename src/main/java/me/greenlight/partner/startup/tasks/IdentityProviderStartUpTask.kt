package me.greenlight.partner.startup.tasks

import android.content.Context
import javax.inject.Inject
import me.greenlight.partner.data.identity.UserIdentityProvider
import me.greenlight.platform.foundation.identity.IdentityProvider

/** A [StartUpTask] that initialize the usage of [IdentityProvider] */
internal class IdentityProviderStartUpTask @Inject constructor(
    // The initializer only has a dependency in the [IdentityProvider] which is the base requirement
    private val identityProvider: IdentityProvider,
) : StartUpTask {

    override val id = ID

    /**
     * When the injected provider is not a UserIdentityProvider, nothing is loaded and the task
     * still succeeds.
     */
    override suspend fun execute(context: Context): StartUpTask.Result {
        // Only a UserIdentityProvider has an identity to load
        (identityProvider as? UserIdentityProvider)?.loadIdentity()
        return StartUpTask.Result.Success
    }

    /**
     * LearnSDKStartUpTask.dependencies() refers to this constant to be ordered after identity
     * loading.
     */
    internal companion object {
        const val ID = "StartUpTask.IdentityProviderStartUpTask"
    }
}
