/*
 * Turns an experience response into a flow that fills in components backed by integrations, which
 * are registered by component typename and then keyed by component id. When no component matches,
 * the flow emits the response once, unchanged. Otherwise it first emits a version that uses cached
 * hydrated components, with excluded copies where nothing is cached. It then fetches all
 * integrations at once, each with a timeout, replaces the mutex-guarded cache and emits the
 * hydrated response. The cache lives as long as one resolver, and resolvers are built by the
 * nested Factory.
 */
package me.greenlight.sdui.data.source.remote.integration

import com.google.gson.JsonObject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import me.greenlight.sdui.data.parse.idOrNull
import me.greenlight.sdui.data.parse.typenameOrNull
import me.greenlight.sdui.data.source.remote.response.ExperienceResponse
import me.greenlight.sdui.data.source.remote.response.ScreenExperienceResponse
import me.greenlight.sdui.data.source.remote.response.SliceExperienceResponse
import me.greenlight.sdui.log.logd
import me.greenlight.sdui.log.logw

internal class SDUiIntegrationResolver private constructor(
    private val integrations: Map<String, SDUiIntegration>,
    private val resolutionTimeout: Long,
) {

    /**
     * Maps component id to its last hydrated component, or to null when the fetch returned no
     * data. It is cleared and refilled after each resolution, so ids from earlier responses are
     * dropped.
     */
    private val integrationCache: HashMap<String, JsonObject?> = HashMap()
    private val integrationCacheMutex = Mutex()

    fun resolve(response: ExperienceResponse) = withResolvedIntegrations(response)

    /**
     * A deep copy leaves the original component untouched while its typename is overwritten.
     */
    private fun JsonObject.excluded() =
        deepCopy().also {
            it.addProperty("__typename", "__exclude")
        }

    private fun findIntegration(component: JsonObject) = component.typenameOrNull()?.let { integrations[it] }

    /**
     * Mutates the receiver in place; a resolved key overwrites an existing property of the same
     * name.
     */
    private fun JsonObject.hydrateWith(resolvedData: JsonObject) =
        apply {
            resolvedData.keySet().forEach { key ->
                add(key, resolvedData[key])
            }
        }

    private suspend fun resolveComponentIntegration(
        componentId: String,
        integration: SDUiIntegration,
        experienceResponse: ExperienceResponse
    ): Pair<String, JsonObject?>? {
        logd("Resolving integration for \"$componentId\"")
        // Timeouts and exceptions from the fetch or the component lookup are caught here, and the
        // result becomes null, so the id is filtered out by the caller.
        return runCatching {
            val data = withTimeout(resolutionTimeout) {
                integration.fetch()
            }
            logd("Integration for \"$componentId\" resolved")
            // A null-data pair is kept in the result map, but the final emission still falls back
            // to the original component because the lookup yields null.
            if (data == null) componentId to null
            else {
                // Throws if no component has this id; with duplicate ids only the first match is
                // hydrated.
                val component = experienceResponse.components
                    .first { it.idOrNull() == componentId }
                    .hydrateWith(data)
                componentId to component
            }
        }.getOrElse { error ->
            logw("Integration load for \"$componentId\" failed. Reason: ${error.message}")
            null
        }
    }

    private suspend fun resolveComponentIntegrations(
        experienceResponse: ExperienceResponse,
        integrations: Map<String, SDUiIntegration>
    ) = coroutineScope {
        // Every fetch runs in its own async child, so the wall time is roughly the slowest fetch,
        // capped by the timeout.
        integrations
            .map { (componentId, integration) ->
                async {
                    resolveComponentIntegration(
                        componentId,
                        integration,
                        experienceResponse,
                    )
                }
            }
            .awaitAll()
            .filterNotNull()
            .toMap()
    }

    /**
     * Any other response subtype throws, and the error propagates out of the flow.
     */
    private fun withComponents(
        response: ExperienceResponse,
        components: List<JsonObject>
    ): ExperienceResponse =
        when (response) {
            is SliceExperienceResponse -> response.copy(components = components)
            is ScreenExperienceResponse -> response.copy(components = components)
            else -> error("Unknown experience type: ${response::class.java.simpleName}")
        }

    private fun withResolvedIntegrations(
        experienceResponse: ExperienceResponse
    ): Flow<ExperienceResponse> {
        // Components without an id are skipped; if two components share an id, associate keeps the
        // last one.
        val integrations = experienceResponse.components
            .mapNotNull { component -> component.idOrNull()?.let { id -> id to findIntegration(component) } }
            .filter { (_, integration) -> integration != null }
            .associate { (id, integration) -> id to integration!! }

        if (integrations.isEmpty())
            return flowOf(experienceResponse.also {
                logd("No SDUi integrations found for \"${it.id}\" experience")
            })

        return flow {
            // First emission: cached integration data where available, excluded components otherwise
            val cachedIntegrations = integrationCacheMutex.withLock { HashMap(integrationCache) }
            experienceResponse.components.map { component ->
                var component = component
                val componentId = component.idOrNull()
                if (componentId != null && integrations[componentId] != null) {
                    val cachedIntegration = cachedIntegrations[componentId]
                    // A missing entry and a cached null both lead to exclusion; for example, on
                    // the first call the cache is empty, so every integrated component is
                    // excluded.
                    if (cachedIntegration != null) {
                        logd("Found cached integration for $componentId")
                        component = cachedIntegration
                    } else {
                        component = component.excluded()
                    }
                }
                component
            }
                .let {
                    withComponents(experienceResponse, it)
                }
                .let {
                    emit(it)
                }

            logd("Found ${integrations.size} SDUi integrations")
            logd("Integrations:")
            integrations
                .forEach {
                    logd("\t${it.key}")
                }

            val resolvedIntegrations = resolveComponentIntegrations(experienceResponse, integrations)
            // Failed ids are left out of the new cache, so the next call excludes them in its
            // first emission.
            integrationCacheMutex.withLock {
                integrationCache.apply {
                    clear()
                    putAll(resolvedIntegrations)
                }
            }
            // Components whose fetch failed or returned null keep their original JSON here rather
            // than being excluded.
            experienceResponse.components.map { component ->
                component.idOrNull()?.let { resolvedIntegrations[it] } ?: component
            }
                .let {
                    withComponents(experienceResponse, it)
                }
                .let {
                    emit(it)
                }
        }
    }

    @ConsistentCopyVisibility
    data class Factory private constructor(
        private val integrations: Map<String, SDUiIntegration>,
        val resolutionTimeout: Long
    ) {

        constructor(resolutionTimeout: Long): this(emptyMap(), resolutionTimeout)

        fun plus(integration: SDUiIntegration) = plus(listOf(integration))
        /**
         * Keyed by typename, so a later integration with the same typename replaces an earlier
         * one, both within the list and across plus calls.
         */
        fun plus(integrations: List<SDUiIntegration>) =
            plus(integrations.associate { integration ->
                integration.typename to integration
            })
        fun plus(integrations: Map<String, SDUiIntegration>) =
            copy(integrations = this.integrations.plus(integrations))

        /**
         * Each build gives a new resolver with its own empty cache.
         */
        fun build() = SDUiIntegrationResolver(integrations, resolutionTimeout)

    }
}
