/*
 * Keeps the single SDUiConfiguration built by init, which other SDUi code reads through config.
 * init, reset and setDispatcher are synchronized on this object, so they do not run at the same
 * time; reset followed by init is the only way to replace the configuration.
 */
package me.greenlight.sdui

import kotlinx.coroutines.CoroutineDispatcher

import me.greenlight.platform.foundation.Analytics
import me.greenlight.platform.foundation.Networking
import me.greenlight.sdui.action.ActionHandler
import me.greenlight.sdui.config.SDUiAlreadyInitializedException
import me.greenlight.sdui.config.SDUiConfiguration
import me.greenlight.sdui.config.SDUiNotInitializedException
import me.greenlight.sdui.data.assemble.intercept.ExperienceInterceptor
import me.greenlight.sdui.data.assemble.post.ExperiencePostProcessor
import me.greenlight.sdui.data.model.SDUiAction
import me.greenlight.sdui.data.model.TraitProvider
import me.greenlight.sdui.data.parse.ActionParser
import me.greenlight.sdui.data.parse.ComponentParser
import me.greenlight.sdui.data.source.SDUiDataSource
import me.greenlight.sdui.data.source.remote.integration.SDUiIntegration
import me.greenlight.sdui.log.logd
import me.greenlight.sdui.log.SDUiLogger

/**
 * Holds one process-wide configuration. config, getOkHttpClient and setDispatcher throw
 * SDUiNotInitializedException until init has run, and again after reset.
 */
object SDUi {
    /**
     * Null means not initialized; config reads it on every access.
     */
    private var _config: SDUiConfiguration? = null

    internal val config: SDUiConfiguration get() = _config ?: throw SDUiNotInitializedException()

    fun getOkHttpClient() = config.okHttpClient

    @Synchronized
    fun init(
        networking: Networking,
        analytics: Analytics,
        logger: SDUiLogger,
        serverUrl: String,
        factory: SDUiDataSource.Factory? = null,
        traitProviders: Map<String, TraitProvider<out Any>> = mapOf(),
        globalComponentParsers: Map<String, ComponentParser> = mapOf(),
        globalActionParsers: Map<String, ActionParser> = mapOf(),
        integrations: Map<String, SDUiIntegration> = mapOf(),
        actionHandlers: List<ActionHandler<out SDUiAction>> = listOf(),
        experienceInterceptors: List<ExperienceInterceptor> = listOf(),
        experiencePostProcessors: List<ExperiencePostProcessor> = listOf(),
    ) {
        // A second init throws even with the same arguments, and the first configuration stays in
        // place.
        if (this._config != null) {
            throw SDUiAlreadyInitializedException()
        }
        // A null factory and the empty default maps and lists are passed on to the configuration
        // as given.
        this._config =
            SDUiConfiguration(
                networking,
                analytics,
                logger,
                serverUrl,
                factory,
                traitProviders,
                globalComponentParsers,
                globalActionParsers,
                integrations,
                actionHandlers,
                experienceInterceptors,
                experiencePostProcessors,
            )
        logd("SDUi was initialized successfully")
    }

    // Resets config
    @Synchronized
    fun reset() {
        // The old configuration, with any dispatcher set on it, is dropped, so setDispatcher must
        // be called again after the next init.
        _config = null
    }

    // Sets coroutine dispatcher
    @Synchronized
    fun setDispatcher(dispatcher: CoroutineDispatcher) {
        // Writes to the current configuration object only, so the dispatcher lasts until reset.
        config.dispatcher = dispatcher
    }
}
