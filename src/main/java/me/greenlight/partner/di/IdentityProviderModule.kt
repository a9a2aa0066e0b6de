/*
 * Binds IdentityProvider to UserIdentityProvider as a singleton. It includes UseCaseModule, so
 * installing this module also brings in those bindings.
 */
package me.greenlight.partner.di

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import me.greenlight.partner.data.identity.UserIdentityProvider
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.foundation.identity.IdentityProvider

@ExcludeFromGeneratedCoverageReport
@Module(includes = [UseCaseModule::class])
internal abstract class IdentityProviderModule {

    @Singleton
    @Binds
    abstract fun provideIdentityProvider(
        identityProvider: UserIdentityProvider
    ): IdentityProvider
}
