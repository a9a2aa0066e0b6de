/*
 * Holds the SDK-wide setup that the config package reads: parser and handler registries, the
 * experience interceptor and post-processor chains, and the Retrofit API. Constructor arguments
 * are merged with built-in defaults kept in file-level lazy maps. Network wiring happens during
 * construction, because api is an eager property that forces the OkHttp client with the traits
 * interceptor to be built.
 */
package me.greenlight.sdui.config

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import me.greenlight.platform.foundation.Analytics
import me.greenlight.platform.foundation.Networking
import me.greenlight.sdui.action.ActionHandler
import me.greenlight.sdui.action.ActionHandlerRegistry
import me.greenlight.sdui.action.ActionOrchestrator
import me.greenlight.sdui.action.GlobalActionOrchestrator
import me.greenlight.sdui.action.DeeplinkActionParser
import me.greenlight.sdui.action.internal.ReloadExperienceActionParser
import me.greenlight.sdui.action.toActionHandlerRegistry
import me.greenlight.sdui.component.standard.CardContainerParser
import me.greenlight.sdui.component.standard.ExcludeComponentParser
import me.greenlight.sdui.component.standard.HorizontalDividerParser
import me.greenlight.sdui.component.standard.HorizontalListParser
import me.greenlight.sdui.component.standard.VerticalDividerParser
import me.greenlight.sdui.component.standard.VerticalGridParser
import me.greenlight.sdui.component.standard.VerticalListParser
import me.greenlight.sdui.data.assemble.intercept.AssembleExperienceInterceptor
import me.greenlight.sdui.data.assemble.intercept.ComponentErrorHandlingInterceptor
import me.greenlight.sdui.data.assemble.intercept.ComponentFilterInterceptor
import me.greenlight.sdui.data.assemble.intercept.ExperienceInterceptor
import me.greenlight.sdui.data.assemble.intercept.ExperienceInterceptorChain
import me.greenlight.sdui.data.assemble.intercept.HierarchyValidationInterceptor
import me.greenlight.sdui.data.assemble.intercept.MissingComponentHandlerInterceptor
import me.greenlight.sdui.data.assemble.post.ExperiencePostProcessor
import me.greenlight.sdui.data.assemble.post.ExperiencePostProcessorChain
import me.greenlight.sdui.data.model.SDUiAction
import me.greenlight.sdui.data.model.TraitProvider
import me.greenlight.sdui.data.parse.ActionParser
import me.greenlight.sdui.data.parse.ActionParserRegistry
import me.greenlight.sdui.data.parse.ComponentParser
import me.greenlight.sdui.data.parse.ComponentParserRegistry
import me.greenlight.sdui.data.parse.toRegistry
import me.greenlight.sdui.data.source.SDUiDataSource
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory
import me.greenlight.sdui.data.source.remote.SDUiApi
import me.greenlight.sdui.data.source.remote.integration.SDUiIntegration
import me.greenlight.sdui.data.source.remote.response.ExperienceResponse
import me.greenlight.sdui.data.source.remote.response.ScreenExperienceResponse
import me.greenlight.sdui.data.source.remote.response.SliceExperienceResponse
import me.greenlight.sdui.log.SDUiLogger
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * When no gson is passed, the default one reads each experience response's "__typename" field,
 * choosing SliceExperienceResponse for "slice" and ScreenExperienceResponse for "screen". A
 * caller-supplied Gson replaces that setup entirely.
 */
@StabilityInferred(parameters = 0)
class SDUiConfiguration(
    networking: Networking,

    val analytics: Analytics,
    val logger: SDUiLogger,
    serverUrl: String,
    dataSourceFactory: SDUiDataSource.Factory? = null,
    traitProviders: Map<String, TraitProvider<out Any>> = emptyMap(),
    globalComponentParsers: Map<String, ComponentParser> = emptyMap(),
    globalActionParsers: Map<String, ActionParser> = emptyMap(),
    val integrations: Map<String, SDUiIntegration> = emptyMap(),
    actionHandlers: List<ActionHandler<out SDUiAction>> = emptyList(),
    customInterceptors: List<ExperienceInterceptor> = emptyList(),
    customPostProcessors: List<ExperiencePostProcessor> = emptyList(),
    gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(
                ExperienceResponse::class.java,
                "__typename",
            )
                .registerSubtype(
                    SliceExperienceResponse::class.java,
                    "slice"
                )
                .registerSubtype(
                    ScreenExperienceResponse::class.java,
                    "screen"
                )
        )
        .create(),
) {
    /**
     * A null factory falls back to NoScopeSDUiDataSourceFactory.
     */
    internal val dataSourceFactory: SDUiDataSource.Factory =
        dataSourceFactory ?: NoScopeSDUiDataSourceFactory()

    /**
     * Standard parsers come first in the map sum, so a global parser with the same key wins; for
     * example, passing "list" replaces VerticalListParser.
     */
    internal val componentParserRegistry: ComponentParserRegistry =
        (standardComponentParsers + globalComponentParsers).toRegistry()

    /**
     * Built-in action parsers follow the same rule: a global parser under "deeplink" or
     * "reloadExperience" replaces the built-in one.
     */
    internal val actionParserRegistry: ActionParserRegistry =
        (standardActionParsers + globalActionParsers).toRegistry()

    /**
     * The standard handler registry is empty, so the orchestrator has only the handlers passed in
     * actionHandlers.
     */
    internal val globalActionOrchestrator: ActionOrchestrator =
        GlobalActionOrchestrator(standardActionHandlerRegistry + actionHandlers.toActionHandlerRegistry())

    /**
     * The list fixes where custom interceptors sit: after MissingComponentHandlerInterceptor and
     * before the filter, error-handling, assembly and validation interceptors.
     */
    internal val experienceInterceptor: ExperienceInterceptor = ExperienceInterceptorChain(
        listOf(
            MissingComponentHandlerInterceptor(),
        )
                + customInterceptors
                + ComponentFilterInterceptor()
                + ComponentErrorHandlingInterceptor()
                + AssembleExperienceInterceptor()
                + HierarchyValidationInterceptor()
    )

    internal val experiencePostProcessor: ExperiencePostProcessor =
        ExperiencePostProcessorChain(customPostProcessors)

    /**
     * Defaults to Dispatchers.IO. createSDUiDataSourceConfiguration copies its current value into
     * each configuration it builds.
     */
    internal var dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Must stay declared above api: api's initializer reads this property, and a lazy delegate not
     * yet initialized in declaration order would still be null.
     */
    internal val okHttpClient: OkHttpClient by lazy {
        // newBuilder keeps the networking client's settings and adds the traits interceptor only
        // to this copy, so the networking client itself is left unchanged.
        networking.okHttpClient
            .newBuilder()
            .addInterceptor(AddTraitsInterceptor(traitProviders))
            .build()
    }

    /**
     * Retrofit throws if the path of serverUrl doesn't end with a slash, so a malformed URL fails
     * while the configuration is being constructed.
     */
    internal val api: SDUiApi = Retrofit.Builder()
        .baseUrl(serverUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build()
        .create(SDUiApi::class.java)
}

/**
 * File-level and lazy, so every configuration shares one built-in map, and its keys are the ones
 * the merged component registry is indexed by.
 */
private val standardComponentParsers: Map<String, ComponentParser> by lazy {
    mapOf(
        "__exclude" to ExcludeComponentParser,
        "list" to VerticalListParser,
        "carousel" to HorizontalListParser,
        "grid" to VerticalGridParser,
        "card" to CardContainerParser,
        "horizontalDivider" to HorizontalDividerParser,
        "verticalDivider" to VerticalDividerParser
    )
}

private val standardActionParsers: Map<String, ActionParser> by lazy {
    mapOf(
        "deeplink" to DeeplinkActionParser,
        "reloadExperience" to ReloadExperienceActionParser
    )
}

/**
 * Built from an empty list; any action handling comes only from the handlers a configuration is
 * given.
 */
private val standardActionHandlerRegistry: ActionHandlerRegistry by lazy {
    emptyList<ActionHandler<out SDUiAction>>().toActionHandlerRegistry()
}
