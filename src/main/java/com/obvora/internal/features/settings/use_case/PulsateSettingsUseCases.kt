/*
 * Bundles the one settings use case so callers inject a single object.
 */
package com.obvora.internal.features.settings.use_case

import com.obvora.internal.features.settings.use_case.actions.PulsateUpdateSettings

data class PulsateSettingsUseCases(
    val updateSettings: PulsateUpdateSettings
)
