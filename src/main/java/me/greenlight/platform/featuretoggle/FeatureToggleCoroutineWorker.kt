/*
 * A loader of feature toggles that reports success and whether it needs authentication.
 */
package me.greenlight.platform.featuretoggle

interface FeatureToggleCoroutineWorker {
    val requireAuthentication: Boolean
    suspend fun loadFeatureToggles(): Boolean
}
