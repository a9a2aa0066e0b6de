/*
 * Dagger module that creates the Retrofit service interfaces. AccessTokenApi gets its own
 * Retrofit, built on a plain OkHttpClient with the tech base URL and a Gson converter. The other
 * four services are each created from a Retrofit.Builder taken from one of three named bindings.
 * FamilyApi uses the partner config, LogsApi and PartnerApi use the GL config, and UserApi uses
 * the legacy config. Every service is @Singleton, so each is created once per component.
 */
package me.greenlight.partner.di

import retrofit2.converter.gson.GsonConverterFactory

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import me.greenlight.partner.data.api.FamilyApi
import me.greenlight.partner.data.api.GreenlightApiUrlMapper
import me.greenlight.partner.data.api.LogsApi
import me.greenlight.partner.data.api.PartnerApi
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.authentication.v2.AccessTokenApi
import me.greenlight.platform.core.data.user.UserApi

import okhttp3.OkHttpClient

import retrofit2.Retrofit

@ExcludeFromGeneratedCoverageReport
@Module
class ApiModule {

    @Provides
    @Singleton
    fun provideAccessTokenApi(
        techApiUrlMapper: GreenlightApiUrlMapper
    ): AccessTokenApi {
        // No interceptor or authenticator is set here. TokenRefresher needs AccessTokenApi, and
        // the token components build on TokenRefresher, so routing this client through them would
        // make a dependency cycle.
        val httpClient = OkHttpClient.Builder().build()
        return Retrofit.Builder()
            .baseUrl(techApiUrlMapper.getTechIoBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
            .create(AccessTokenApi::class.java)
    }

    /**
     * Calling build() on the injected builder yields a Retrofit for this one service, configured
     * by whatever the named builder already holds.
     */
    @Singleton
    @Provides
    fun provideFamilyApi(
        @Named("PARTNER_APIS_RETROFIT_CONFIG") retrofit: Retrofit.Builder
    ): FamilyApi = retrofit
        .build()
        .create(FamilyApi::class.java)

    @Singleton
    @Provides
    fun provideLogsApi(
        @Named("GL_APIS_RETROFIT_CONFIG") retrofit: Retrofit.Builder
    ): LogsApi = retrofit
        .build()
        .create(LogsApi::class.java)

    /**
     * This uses the GL config, not the partner config that FamilyApi uses.
     */
    @Singleton
    @Provides
    fun providePartnerApi(
        @Named("GL_APIS_RETROFIT_CONFIG") retrofit: Retrofit.Builder
    ): PartnerApi = retrofit
        .build()
        .create(PartnerApi::class.java)

    @Singleton
    @Provides
    fun provideUserApi(
        @Named("GL_LEGACY_APIS_RETROFIT_CONFIG") retrofit: Retrofit.Builder
    ): UserApi = retrofit
        .build()
        .create(UserApi::class.java)
}
