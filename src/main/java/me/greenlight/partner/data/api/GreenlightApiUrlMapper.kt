/*
 * Picks base URLs for the SDK environment injected at construction, using one map for tech-io
 * hosts and one for legacy api/v1 paths. Because both getters look up the same environment, the
 * two URLs always match it; LocalHost maps to its own host in both.
 */
package me.greenlight.partner.data.api

import javax.inject.Inject
import me.greenlight.partner.GreenlightSDKEnvironment

class GreenlightApiUrlMapper @Inject constructor(
    private val currentSDKEnvironment: GreenlightSDKEnvironment
) {

    private val techIoUrlMappings = mapOf(
        GreenlightSDKEnvironment.LocalHost to GreenlightSDKEnvironment.LocalHost.host,
        GreenlightSDKEnvironment.Development to DEVELOPMENT_TECH_IO_URL,
        GreenlightSDKEnvironment.Staging to STAGING_TECH_IO_URL,
        GreenlightSDKEnvironment.Production to PRODUCTION_TECH_IO_URL
    )

    private val legacyUrlMappings = mapOf(
        GreenlightSDKEnvironment.LocalHost to GreenlightSDKEnvironment.LocalHost.host,
        GreenlightSDKEnvironment.Development to DEVELOPMENT_LEGACY_URL,
        GreenlightSDKEnvironment.Staging to STAGING_LEGACY_URL,
        GreenlightSDKEnvironment.Production to PRODUCTION_LEGACY_URL
    )

    /**
     * getValue throws NoSuchElementException if the environment has no entry in the map.
     */
    fun getLegacyGlBaseUrl(): String = legacyUrlMappings.getValue(currentSDKEnvironment)

    fun getTechIoBaseUrl(): String = techIoUrlMappings.getValue(currentSDKEnvironment)

    companion object {
        // Each value ends in a slash, so relative paths can be appended directly.
        const val DEVELOPMENT_LEGACY_URL = "https://dev.platform.example/api/v1/"
        const val DEVELOPMENT_TECH_IO_URL = "https://dev.platform.example/"
        const val STAGING_LEGACY_URL = "https://stage.app.example/api/v1/"
        const val STAGING_TECH_IO_URL = "https://stage.platform.example/"
        const val PRODUCTION_LEGACY_URL = "https://app2.app.example/api/v1/"
        const val PRODUCTION_TECH_IO_URL = "https://prod.platform.example/"
    }
}
