/*
 * Dagger singleton component that assembles the SDK graph from the listed modules. It fills the
 * injected fields of the two SDK activities and creates the startup objects. GreenlightSDKModule
 * takes constructor arguments, so whoever builds the component must pass an instance of it.
 */
package me.greenlight.partner.di

import dagger.Component

import javax.inject.Singleton

import me.greenlight.partner.startup.SDKInitializer
import me.greenlight.partner.startup.prerequisite.SDKPrerequisites
import me.greenlight.partner.ui.PartnerActivity
import me.greenlight.partner.ui.legacy.GreenlightAdapterActivity
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@Singleton
@Component(
    modules = [
        AuthenticationModule::class,
        ApiModule::class,
        NetworkModule::class,
        DataSourceModule::class,
        DatabaseModule::class,
        FeatureToggleModule::class,
        GreenlightSDKModule::class,
        IdentityProviderModule::class,
        InitializationModule::class,
        InitializationPrerequisiteModule::class,
        LearnModule::class,
        LoggingInitializationModule::class,
        LoggingModule::class,
        RepositoryModule::class,
        UseCaseModule::class,
    ]
)
@ExcludeFromGeneratedCoverageReport
internal interface GreenlightSDKComponent {

    /**
     * Android constructs activities itself, so they get field injection here instead of
     * constructor injection.
     */
    fun inject(partnerActivity: PartnerActivity)

    fun inject(greenlightAdapterActivity: GreenlightAdapterActivity)

    fun createSDKPrerequisites(): SDKPrerequisites

    fun createSDKInitializer(): SDKInitializer
}
