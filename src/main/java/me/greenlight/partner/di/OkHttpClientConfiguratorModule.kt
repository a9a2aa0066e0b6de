/*
 * Adds three configurators to the Set<OkHttpClientConfigurator> that
 * NetworkModule.provideOkHttpClient applies to its shared builder. Adding or removing a binding
 * here changes every request made through that one client.
 */
package me.greenlight.partner.di

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

import javax.inject.Singleton

import me.greenlight.partner.data.networking.config.AuthenticationConfigurator
import me.greenlight.partner.data.networking.config.CertificatePinnerConfigurator
import me.greenlight.partner.data.networking.config.InterceptorsConfigurator
import me.greenlight.partner.data.networking.config.OkHttpClientConfigurator

@Module
internal abstract class OkHttpClientConfiguratorModule {

    @Singleton
    @Binds
    @IntoSet
    abstract fun bindAuthenticationConfigurator(configurator: AuthenticationConfigurator): OkHttpClientConfigurator

    @Singleton
    @Binds
    @IntoSet
    abstract fun bindLoggingInterceptorConfigurator(configurator: InterceptorsConfigurator): OkHttpClientConfigurator

    @Singleton
    @Binds
    @IntoSet
    abstract fun bindCertificatePinnerConfigurator(configurator: CertificatePinnerConfigurator): OkHttpClientConfigurator
}
