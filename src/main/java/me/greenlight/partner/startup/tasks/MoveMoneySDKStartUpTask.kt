/*
 * A startup task that re-initializes MoveMoneySDK each time it runs. It first tears down any
 * earlier SDK state, then builds a config from the injected networking and URL mapper, no-op
 * analytics and toolbar controller, the platform toaster, and a feature toggle provider that
 * disables everything. Any exception thrown during teardown or init is caught, so execute always
 * returns Success and a failed SDK setup never shows up as a task failure.
 */
package me.greenlight.partner.startup.tasks

import android.app.Application
import android.content.Context
import javax.inject.Inject
import me.greenlight.movemoney.MoveMoneySDK
import me.greenlight.partner.data.api.GreenlightApiUrlMapper
import me.greenlight.partner.noop.NoOpAnalytics
import me.greenlight.partner.noop.NoOpToolbarController
import me.greenlight.partner.ui.toaster.AndroidPlatformToaster
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.foundation.Networking
import me.greenlight.platform.foundation.featuretoggle.FeatureToggle
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleResult

/** A [StartUpTask] that initializes the MoveMoney SDK */
@ExcludeFromGeneratedCoverageReport
internal class MoveMoneySDKStartUpTask @Inject constructor(
    private val greenlightApiUrlMapper: GreenlightApiUrlMapper,
    private val networking: Networking
) : StartUpTask {

    override val id = "StartUpTask.MoveMoneySDKStartUpTask"

    /**
     * There is no dependencies() override, so the default empty list applies.
     */
    override suspend fun execute(context: Context): StartUpTask.Result {
        // Both URL lookups and the Application cast run inside this try, so their exceptions are
        // swallowed as well.
        try {
            // Each SDK init brings a new partner graph (environment, token provider): the money
            // screens take its networking instead of keeping the first launch's.
            MoveMoneySDK.tearDown()
            MoveMoneySDK.init(
                MoveMoneySDK.Config(
                    networking = networking,
                    analytics = NoOpAnalytics,
                    toaster = AndroidPlatformToaster,
                    baseUrl = greenlightApiUrlMapper.getTechIoBaseUrl(),
                    legacyBaseUrl = greenlightApiUrlMapper.getLegacyGlBaseUrl(),
                    toolbarController = NoOpToolbarController,
                    // Every feature toggle is reported as disabled
                    featureToggleProvider = object : FeatureToggleProvider {
                        // Each toggle becomes a result keyed by its own name with the value false.
                        override fun provide(toggle: FeatureToggle): FeatureToggleResult {
                            return FeatureToggleResult(toggle.name, false)
                        }
                    },
                    application = context.applicationContext as Application
                )
            )
        } catch (e: Exception) {
            // Initialization failures are ignored
        }
        return StartUpTask.Result.Success
    }
}
