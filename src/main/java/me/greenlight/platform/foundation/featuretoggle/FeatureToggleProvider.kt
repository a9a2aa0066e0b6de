package me.greenlight.platform.foundation.featuretoggle

/**
 * Resolves a [FeatureToggle] to its current [FeatureToggleResult].
 */
interface FeatureToggleProvider {

    fun provide(toggle: FeatureToggle): FeatureToggleResult
}
