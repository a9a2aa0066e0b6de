package com.obvora.internal.features.settings.use_case

/**
 * The settings a PulsateUpdateSettings call can change.
 */
enum class PulsateSettingsField {
    UPDATE_TEST_MODE
}
