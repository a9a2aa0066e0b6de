/*
 * Provides one default-constructed PartnerLoggingConfig per component.
 */
package me.greenlight.partner.di

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import me.greenlight.partner.logging.PartnerLoggingConfig

@Module
class LoggingModule {

    @Singleton
    @Provides
    fun providePartnerLoggingConfig(): PartnerLoggingConfig = PartnerLoggingConfig()
}
