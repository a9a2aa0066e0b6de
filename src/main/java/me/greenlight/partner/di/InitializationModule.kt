/*
 * Hands out the Initialization object itself as the status dispatcher, so every injection gets
 * that same instance.
 */
package me.greenlight.partner.di

import dagger.Module
import dagger.Provides

import me.greenlight.partner.Initialization
import me.greenlight.partner.startup.status.InitializationStatusUpdatesDispatcher

@Module
class InitializationModule {
    @Provides
    fun provideInitializationUpdatesDispatcher(): InitializationStatusUpdatesDispatcher = Initialization
}
