package me.greenlight.platform.foundation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.staticCompositionLocalOf
import me.greenlight.platform.foundation.Analytics
import me.greenlight.platform.foundation.Navigation
import me.greenlight.platform.foundation.Toaster
import me.greenlight.platform.foundation.featuretoggle.FeatureToggleProvider
import me.greenlight.platform.foundation.log.Logger

/**
 * CompositionLocals to be able to use foundation types from within compose code
 *
 * Before using foundation types in a compose tree the following steps need to be performed
 * 1. Create a new CompositionLocal here
 *      - Add the associated interface to foundationInterfaces
 * 2. Update toProvidedValues to include the new interface
 * 3. Provide foundation CompositionLocals at the root-level of the compose tree using WithFoundation()
 * 4. Start using the newly added foundation interfaces in composables
 */

val LocalNavigation: ProvidableCompositionLocal<Navigation> = staticCompositionLocalOf<Navigation> {
    // There is no default value. Reading this outside WithFoundation throws IllegalStateException,
    // so a missing provider fails fast.
    error("CompositionLocal for ${Navigation::class.simpleName} not present")
}

val LocalAnalytics: ProvidableCompositionLocal<Analytics> = staticCompositionLocalOf<Analytics> {
    error("CompositionLocal for ${Analytics::class.simpleName} not present")
}

val LocalLogger: ProvidableCompositionLocal<Logger> = staticCompositionLocalOf<Logger> {
    error("CompositionLocal for ${Logger::class.simpleName} not present")
}

val LocalToaster: ProvidableCompositionLocal<Toaster> = staticCompositionLocalOf<Toaster> {
    error("CompositionLocal for ${Toaster::class.simpleName} not present")
}

val LocalFeatureToggleProvider: ProvidableCompositionLocal<FeatureToggleProvider> =
    staticCompositionLocalOf<FeatureToggleProvider> {
        error("CompositionLocal for ${FeatureToggleProvider::class.simpleName} not present")
    }

/**
 * Each class is matched to the first interface listed here that it implements. Every type handled
 * in toProvidedValues must also appear here.
 */
private val foundationInterfaces = listOf(
    Navigation::class,
    Analytics::class,
    Logger::class,
    Toaster::class,
    FeatureToggleProvider::class
)

@Composable
fun WithFoundation(vararg values: Any, content: @Composable () -> Unit) {
    // Validation runs before anything is provided, so an unknown or duplicate binding throws
    // before content composes.
    values.validateFoundationBindings()

    CompositionLocalProvider(
        *values.toProvidedValues(),
        content = content
    )
}

/**
 * Branch order decides the local. An object implementing several interfaces is provided only for
 * its first matching branch.
 */
private fun Array<out Any>.toProvidedValues(): Array<ProvidedValue<*>> = map {
    when (it) {
        is Toaster -> LocalToaster provides it
        is Analytics -> LocalAnalytics provides it
        is Logger -> LocalLogger provides it
        is Navigation -> LocalNavigation provides it
        is FeatureToggleProvider -> LocalFeatureToggleProvider provides it
        else -> unknownFoundationClassError(it::class.java)
    }
}.toTypedArray()

private fun unknownFoundationClassError(klass: Class<*>): Nothing =
    error("Unknown foundation class: $klass. See me.greenlight.platform.foundation.compose.compositionLocal.kt for available foundation CompositionLocals")

/**
 * Instances are grouped by foundation interface, so two Logger instances fail. Empty values
 * pass validation.
 */
private fun Array<out Any>.validateFoundationBindings() {
    // Pairs each foundation interface with all instances that implement it
    val classToUsageCount = groupBy { it::class.java }.map { (klass, instances) ->
        (foundationInterfaces.find { interfaceKClass ->
            interfaceKClass.java.isAssignableFrom(klass)
        } ?: unknownFoundationClassError(klass)) to instances
    }.groupBy({ it.first }, { it.second }).map { (k, v) -> k to v.flatten() }

    // Each entry pairs an interface with instances, and more than one instance throws
    // IllegalStateException.
    classToUsageCount.forEach { (k, v) ->
        check(v.size <= 1) {
            "Duplicate bindings. $k is bound ${v.size} times. " +
                "This can lead to subtle" +
                "bugs when one composition local overrides another one at the " +
                "same hierarchy level." +
                "Make sure that only one instance of each foundation level is bound"
        }
    }
}
