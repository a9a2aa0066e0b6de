/*
 * Binds Logger to GreenlightLoggerAdapter and SDKLogger to BackendProxyLogger as singletons. The
 * vault, authenticator and refresher therefore all share one adapter instance.
 */
package me.greenlight.partner.di

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import me.greenlight.partner.logging.BackendProxyLogger
import me.greenlight.partner.logging.GreenlightLoggerAdapter
import me.greenlight.partner.logging.SDKLogger
import me.greenlight.platform.foundation.log.Logger

@Module
internal abstract class LoggingInitializationModule {

    @Binds
    @Singleton
    abstract fun bindGreenlightLogger(adapter: GreenlightLoggerAdapter): Logger

    @Binds
    @Singleton
    abstract fun bindSDKLogger(logger: BackendProxyLogger): SDKLogger
}
