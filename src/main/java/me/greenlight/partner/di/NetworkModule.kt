/*
 * Supplies the app's networking singletons through Dagger. One OkHttpClient is built by letting
 * every bound OkHttpClientConfigurator edit a shared builder, and that client backs both
 * Networking and the three named Retrofit.Builder bindings. Two builders share one Gson with Date,
 * LocalDate and Uri adapters and differ only in base URL from GreenlightApiUrlMapper. The partner
 * builder uses the SDK environment host and a default Gson. Builders are returned unbuilt, so
 * whoever injects one has to call build() to get a Retrofit instance.
 */
package me.greenlight.partner.di

import android.content.Context
import android.net.Uri

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.Date

import javax.inject.Named
import javax.inject.Singleton

import me.greenlight.partner.GreenlightSDKEnvironment
import me.greenlight.partner.data.api.GreenlightApiUrlMapper
import me.greenlight.partner.data.api.LearnApiUrlBuilder
import me.greenlight.partner.data.networking.config.OkHttpClientConfigurator
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.platform.core.data.networking.LocalDateTypeAdapter
import me.greenlight.platform.core.data.networking.UTCDateTypeAdapter
import me.greenlight.platform.core.data.networking.UriTypeAdapter
import me.greenlight.platform.foundation.Networking
import me.greenlight.platform.networking.Environment
import me.greenlight.platform.networking.NetworkingImpl

import okhttp3.OkHttpClient

import org.threeten.bp.LocalDate

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@ExcludeFromGeneratedCoverageReport
@Module
class NetworkModule {

    @Singleton
    @Provides
    fun provideGson(): Gson {
        // Gson checks adapters registered here before the date adapters it derives from
        // setDateFormat, so java.util.Date values go through UTCDateTypeAdapter.
        return GsonBuilder()
                .registerTypeAdapter(Date::class.java, UTCDateTypeAdapter())
                .registerTypeAdapter(LocalDate::class.java, LocalDateTypeAdapter())
                .registerTypeAdapter(Uri::class.java, UriTypeAdapter())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create()
    }

    @Singleton
    @Provides
    fun provideNetworking(
        okHttpClient: OkHttpClient,
        context: Context,
        learnApiUrlBuilder: LearnApiUrlBuilder
    ): Networking {
        // The learn API URL is read once, when this singleton is first created, so a later change
        // in what buildLearnApiUrl returns won't reach this instance.
        return NetworkingImpl(
            context.cacheDir,
            Environment("", "", "", 0),
            learnApiUrlBuilder.buildLearnApiUrl(),
            okHttpClient,
            listOf(),
            listOf()
        )
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(configurators: Set<@JvmSuppressWildcards OkHttpClientConfigurator>): OkHttpClient {
        // Every configurator edits this one builder before build(), so its settings reach every
        // consumer of the single client. An empty set gives a default OkHttpClient.
        val builder = OkHttpClient.Builder()
        configurators.forEach {
            it.configure(builder)
        }

        return builder.build()
    }


    /**
     * Retrofit's baseUrl throws IllegalArgumentException for a malformed URL, and a base URL with
     * path segments has to end in a slash, so getTechIoBaseUrl must return that form.
     */
    @Singleton
    @Provides
    @Named("GL_APIS_RETROFIT_CONFIG")
    fun provideRetrofitWithGreenlightConfig(
            okHttpClient: OkHttpClient,
            gson: Gson,
            greenlightApiUrlMapper: GreenlightApiUrlMapper
    ): Retrofit.Builder =
            Retrofit.Builder()
                    .baseUrl(greenlightApiUrlMapper.getTechIoBaseUrl())
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))

    /**
     * Same Gson and client as the builder above; only the base URL differs, taken from
     * getLegacyGlBaseUrl.
     */
    @Singleton
    @Provides
    @Named("GL_LEGACY_APIS_RETROFIT_CONFIG")
    fun provideRetrofitWithGreenlightLegacyConfig(
            okHttpClient: OkHttpClient,
            gson: Gson,
            greenlightApiUrlMapper: GreenlightApiUrlMapper
    ): Retrofit.Builder =
            Retrofit.Builder()
                    .baseUrl(greenlightApiUrlMapper.getLegacyGlBaseUrl())
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))

    /**
     * GsonConverterFactory.create() builds its own default Gson, so the Date, LocalDate and Uri
     * adapters from provideGson don't apply to partner API bodies.
     */
    @Singleton
    @Provides
    @Named("PARTNER_APIS_RETROFIT_CONFIG")
    fun provideRetrofitWithSDKConfig(
        okHttpClient: OkHttpClient,
        environment: GreenlightSDKEnvironment
    ): Retrofit.Builder =
        Retrofit.Builder()
            .baseUrl(environment.host)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
}
