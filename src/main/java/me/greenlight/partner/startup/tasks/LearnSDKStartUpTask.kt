/*
 * A startup task that initializes LearnSDK with the injected networking, feature toggle provider
 * and identity provider, no-op analytics and the application context cast to Application. It names
 * the identity provider task as its one dependency and always returns Success.
 */
package me.greenlight.partner.startup.tasks

import android.app.Application
import android.content.Context
import javax.inject.Inject
import me.greenlight.learn.LearnSDK
import me.greenlight.partner.noop.NoOpAnalytics
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.foundation.Networking
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider
import me.greenlight.platform.foundation.identity.IdentityProvider

@ExcludeFromGeneratedCoverageReport
internal class LearnSDKStartUpTask @Inject constructor(
    private val networking: Networking,
    private val featureToggleProvider: FeatureToggleProvider,
    private val identityStore: IdentityProvider
) : StartUpTask {

    override val id: String = "StartUpTask.LearnSDKStartUpTask"

    /**
     * The other task's constant ID is used here instead of a string literal, so the two ids cannot
     * drift apart.
     */
    override fun dependencies() = listOf(
        IdentityProviderStartUpTask.ID,
    )

    override suspend fun execute(context: Context): StartUpTask.Result {
        LearnSDK.init(
            LearnSDK.LearnSDKConfiguration(
                application = context.applicationContext as Application,
                analytics = NoOpAnalytics,
                networking = networking,
                featureToggleProvider = featureToggleProvider,
                identityProvider = identityStore,
            )
        )

        return StartUpTask.Result.Success
    }
}
