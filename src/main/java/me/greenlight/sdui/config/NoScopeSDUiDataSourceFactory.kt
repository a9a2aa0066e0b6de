/*
 * Supplies the default SDUiDataSource.Factory: for each experience it builds a remote data source
 * from the experience key and the shared configuration, with a newly built integration resolver.
 */
package me.greenlight.sdui.config

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import me.greenlight.sdui.data.source.ExperienceInfo
import me.greenlight.sdui.data.source.SDUiDataSource
import me.greenlight.sdui.data.source.remote.RemoteSDUiDataSource
import me.greenlight.sdui.data.source.remote.integration.SDUiIntegrationResolver
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport(reason = "Doesn't have much logic except for propagating values")
@StabilityInferred(parameters = 0)
internal class NoScopeSDUiDataSourceFactory : SDUiDataSource.Factory {
    /**
     * The integration resolver gets a five-second timeout, passed as 5000 milliseconds, plus every
     * integration from the configuration.
     */
    override fun create(
        experienceInfo: ExperienceInfo,
        configuration: SDUiDataSource.Factory.Configuration,
    ): SDUiDataSource {
        // Each call returns a new RemoteSDUiDataSource and resolver, and nothing is kept between
        // experiences.
        return RemoteSDUiDataSource(
            experienceKey = experienceInfo.key,
            api = configuration.api,
            experienceParser = configuration.experienceParser,
            hierarchyAssembler = configuration.hierarchyAssembler,
            integrationResolver = SDUiIntegrationResolver.Factory(
                resolutionTimeout = 5.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
            ).plus(configuration.integrations).build(),
            additionalQueryParams = configuration.additionalQueryParameters,
            dispatcher = configuration.dispatcher
        )
    }
}
