/*
 * Public entry point. init builds and stores the Dagger component from the configuration, applies
 * the theme, and then starts Initialization. That order is needed because Initialization pulls the
 * component back through getDaggerComponent. The launch methods turn their arguments into
 * deeplinks and pass them to launchSDKSafely with a loading variant. The internal init overload
 * takes a prebuilt component. tearDown clears the component, so later lookups fail until init runs
 * again.
 */
package me.greenlight.partner

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import java.lang.ref.WeakReference
import me.greenlight.partner.di.DaggerGreenlightSDKComponent
import me.greenlight.partner.di.GreenlightSDKComponent
import me.greenlight.partner.di.GreenlightSDKModule
import me.greenlight.partner.theming.GreenlightSDKTheme
import me.greenlight.partner.ui.navigation.NavGraphDestination
import me.greenlight.partner.ui.navigation.launchSDKSafely
import me.greenlight.partner.ui.setup.SetUpLoading
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Main SDK entry point
 */
@ExcludeFromGeneratedCoverageReport
@StabilityInferred(parameters = 0)
object GreenlightSDK {
    /**
     * Null before init and after tearDown, and getDaggerComponent throws while it is null.
     */
    private var greenlightSDKComponent: GreenlightSDKComponent? = null

    /**
     * Sets up the SDK
     *
     * @param config which contains important configuration
     */
    fun init(
        config: GreenlightSDKConfiguration,
        context: Context,
    ) {
        // The module receives the application context, not the one passed in, so an Activity given
        // here is not kept by the component. Both listeners are held only weakly, so the caller
        // has to keep its own reference for them to stay reachable.
        greenlightSDKComponent =
            DaggerGreenlightSDKComponent.builder()
                .greenlightSDKModule(
                    GreenlightSDKModule(
                        context = context.applicationContext,
                        environment = config.environment,
                        authentication = config.authentication,
                        errorListener = WeakReference(config.errorListener),
                        eventListener = WeakReference(config.eventListener),
                        featureFlags = config.featuresFlags,
                    ),
                )
                .build()

        overrideSDKTheme(config.theme)

        // Must follow the component assignment, since Initialization.init reads the component and
        // would throw otherwise.
        Initialization.init(context)
    }

    /**
     * Same sequence as the public init, but it uses the given component and skips the Dagger
     * builder.
     */
    internal fun init(
        config: GreenlightSDKConfiguration,
        context: Context,
        component: GreenlightSDKComponent,
    ) {
        greenlightSDKComponent = component

        overrideSDKTheme(config.theme)

        Initialization.init(context)
    }

    private fun overrideSDKTheme(theme: GreenlightSDKTheme?) {
        theme?.let {
            GlPartnerTheme.applyPartnerTheme(it)
        }
    }

    /**
     * Launches the child dashboard
     */
    fun launchChildDashboard(
        context: Context,
        familyUid: String,
        childId: Int? = null,
    ) {
        // A missing childId becomes a null string argument rather than a default id.
        val deeplink =
            NavGraphDestination.EntryPoint.ChildDashboard.buildDeeplink(
                familyUid,
                childId?.toString(),
            )

        context.launchSDKSafely(deeplink, SetUpLoading.ChildDashboard)
    }

    fun launchLearn(
        context: Context,
        familyUid: String,
        childId: Int,
    ) {
        // Argument order here is childId then familyUid, the reverse of the child dashboard call.
        val deeplink =
            NavGraphDestination.EntryPoint.LearnSetup.buildDeeplink(
                childId,
                familyUid,
            )

        context.launchSDKSafely(deeplink, SetUpLoading.Default)
    }

    fun launchMoveMoney(
        context: Context,
        childId: Int? = null,
    ) {
        val deeplink =
            NavGraphDestination.EntryPoint.SendMoney.buildDeeplink(
                childId?.toString(),
            )

        context.launchSDKSafely(deeplink, SetUpLoading.Default)
    }

    /**
     * Throws IllegalStateException with the given message while no component is stored.
     */
    internal fun getDaggerComponent(): GreenlightSDKComponent =
        checkNotNull(greenlightSDKComponent) { "GreenlightSDK#init has not yet been called" }

    internal fun tearDown() {
        greenlightSDKComponent = null
    }
}
