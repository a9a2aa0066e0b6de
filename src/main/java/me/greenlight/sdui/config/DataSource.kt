/*
 * Builds the configuration a data source factory needs. The API, integrations, dispatcher and
 * assembly chain come from the global SDUi.config, and the per-call parsers are added on top of
 * its global parser registries.
 */
package me.greenlight.sdui.config

import me.greenlight.sdui.SDUi
import me.greenlight.sdui.data.assemble.ProcessingHierarchyAssembler
import me.greenlight.sdui.data.parse.ActionParser
import me.greenlight.sdui.data.parse.ComponentParser
import me.greenlight.sdui.data.parse.DefaultExperienceParser
import me.greenlight.sdui.data.parse.toRegistry
import me.greenlight.sdui.data.source.SDUiDataSource

internal fun createSDUiDataSourceConfiguration(
    componentParsers: Map<String, ComponentParser>,
    actionParsers: Map<String, ActionParser>,
    additionalQueryParameters: Map<String, String>,
): SDUiDataSource.Factory.Configuration = with(SDUi.config) {
    // SDUi.config is read on every call, so a value changed on it later, such as dispatcher,
    // reaches only configurations built after the change.
    SDUiDataSource.Factory.Configuration(
        api = api,
        experienceParser = DefaultExperienceParser(
            componentParserRegistry + componentParsers.toRegistry(),
            actionParserRegistry + actionParsers.toRegistry()
        ),
        hierarchyAssembler = ProcessingHierarchyAssembler(
            experienceInterceptor,
            experiencePostProcessor
        ),
        integrations = integrations,
        additionalQueryParameters = additionalQueryParameters,
        dispatcher = dispatcher,
    )
}
