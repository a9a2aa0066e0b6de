/*
 * Carries the values supplied when the SDK is set up into the Dagger graph. The listeners are held
 * as WeakReference, so the graph does not keep them alive. Feature flags may be null, and
 * FeatureToggleModule turns null into an empty toggle source.
 */
package me.greenlight.partner.di

import android.content.Context

import dagger.Module
import dagger.Provides

import java.lang.ref.WeakReference

import javax.inject.Singleton

import me.greenlight.partner.GreenlightSDKEnvironment
import me.greenlight.partner.GreenlightSDKErrorListener
import me.greenlight.partner.GreenlightSDKEventListener
import me.greenlight.partner.authentication.GreenlightSDKAuthentication
import me.greenlight.partner.features.GreenlightSDKFeatureFlags
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
@Module
class GreenlightSDKModule(
    private val context: Context,
    private val environment: GreenlightSDKEnvironment,
    private val authentication: GreenlightSDKAuthentication,
    private val errorListener: WeakReference<GreenlightSDKErrorListener>,
    private val eventListener: WeakReference<GreenlightSDKEventListener>,
    private val featureFlags: GreenlightSDKFeatureFlags?
) {

    @Provides
    @Singleton
    fun provideEnvironment() = environment

    @Provides
    @Singleton
    fun provideAuthenticationConfiguration() = authentication

    /**
     * Unscoped, but it always returns the same stored context.
     */
    @Provides
    fun provideApplicationContext() = context

    /**
     * The bound type is WeakReference<GreenlightSDKErrorListener>, so consumers must ask for the
     * WeakReference and handle get() returning null once the listener is collected.
     */
    @Singleton
    @Provides
    fun provideErrorListener() = errorListener

    @Singleton
    @Provides
    fun provideEventListener() = eventListener

    /**
     * The return type is nullable, so each injection site, such as
     * providePartnerFeaturesDataSources, must accept null.
     */
    @Singleton
    @Provides
    fun provideFeatureFlags() = featureFlags
}
