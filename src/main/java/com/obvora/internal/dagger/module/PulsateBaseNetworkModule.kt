/*
 * Builds the shared networking and JSON objects. providePulsateRequestInterceptor wraps the Room
 * manager and utils in a request interceptor. providePulsateBaseInterceptors puts that interceptor
 * at the end of a list, after debug-only logging interceptors. provideBaseClient installs the list
 * on an OkHttp client with fixed timeouts. provideGson and provideBaseRetrofit stand alone and
 * take no inputs, so their output does not depend on the client or on the interceptors.
 */
package com.obvora.internal.dagger.module

import android.app.Application
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obvora.internal.common.gson.PulsateCardAttrsDeserializer
import com.obvora.internal.common.gson.PulsateCardAttrsSerializer
import com.obvora.internal.common.gson.PulsateGeofenceDeserializer
import com.obvora.internal.common.gson.PulsateInboxItemDeserializer
import com.obvora.internal.common.gson.PulsateInboxItemSerializer
import com.obvora.internal.common.gson.PulsateJsonNullableAdapter
import com.obvora.internal.common.gson.PulsateNotificationDeserializer
import com.obvora.internal.data.network.PulsateRequestInterceptor
import com.obvora.internal.data.network.dto.request.updateuser.PulsateDeviceBody
import com.obvora.internal.data.network.dto.response.feed.card.PulsateFeedItemDTO
import com.obvora.internal.data.network.dto.response.feed.card.part.attrs.PulsateCardAttrsDTO
import com.obvora.internal.data.network.dto.response.location.PulsateGeofenceDTO
import com.obvora.internal.data.room.PulsateRoomManager
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.network.PulsateDebugHttpLogger
import com.obvora.internal.features.fcm.notification.PulsateNotification
import com.obvora.internal.util.PulsateUtils
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class PulsateBaseNetworkModule {

    @Singleton
    fun provideBaseClient(@Named("pulsateBaseInterceptors") interceptors: List<Interceptor>): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
        // Interceptors are added in list order, and OkHttp calls them in that order. The first one
        // sees each request first and its response last.
        for (interceptor in interceptors) {
            clientBuilder.addInterceptor(interceptor)
        }
        // Each timeout is 60 seconds and applies separately to connecting, to each read and to
        // each write. It is not a limit on the whole call.
        clientBuilder
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
        return clientBuilder.build()
    }

    @Named("pulsateBaseRetrofit")
    @Singleton
    fun provideBaseRetrofit(): Retrofit {
        // The RxJava 3 adapter lets service interfaces built from this Retrofit return RxJava 3
        // types instead of Call.
        return Retrofit.Builder()
                .baseUrl("https://localhost/")
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
    }

    @Singleton
    fun provideGson(): Gson {
        // registerTypeAdapter matches only the exact class given, not its subclasses, so a subtype
        // of these DTOs falls back to Gson's default reflection handling.
        return GsonBuilder()
                .registerTypeAdapter(PulsateGeofenceDTO::class.java, PulsateGeofenceDeserializer())
                .registerTypeAdapter(PulsateFeedItemDTO::class.java, PulsateInboxItemDeserializer())
                .registerTypeAdapter(PulsateFeedItemDTO::class.java, PulsateInboxItemSerializer())
                .registerTypeAdapter(PulsateCardAttrsDTO::class.java, PulsateCardAttrsDeserializer())
                .registerTypeAdapter(PulsateCardAttrsDTO::class.java, PulsateCardAttrsSerializer())
                .registerTypeAdapter(PulsateNotification::class.java, PulsateNotificationDeserializer())
                .registerTypeAdapter(PulsateDeviceBody::class.java, PulsateJsonNullableAdapter())
                .setLenient()
                .disableHtmlEscaping()
                .create()
    }

    @Named("pulsateBaseInterceptors")
    @Singleton
    fun providePulsateBaseInterceptors(application: Application, pulsateRequestInterceptor: PulsateRequestInterceptor): List<Interceptor> {

        val interceptors = ArrayList<Interceptor>()

        // When this flag is false, the list holds only the request interceptor.
        if (PulsateDebugLogger.PULSATE_LOG_NETWORK) {
            interceptors.add(
                    ChuckerInterceptor.Builder(application)
                            .collector(
                                    ChuckerCollector(
                                            application,
                                            showNotification = false,
                                            retentionPeriod = RetentionManager.Period.FOREVER
                                    )
                            )
                            .build()
            )

            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // BODY level logs the request and response lines, the headers and the full bodies.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            interceptors.add(httpLoggingInterceptor)
            interceptors.add(PulsateDebugHttpLogger())
        }

        // This interceptor is always added last. Every debug interceptor therefore sees a request
        // before it does, and sees the response after it.
        interceptors.add(pulsateRequestInterceptor)

        return interceptors
    }

    @Singleton
    fun providePulsateRequestInterceptor(pulsateRoomManager: PulsateRoomManager, pulsateUtils: PulsateUtils): PulsateRequestInterceptor {
        return PulsateRequestInterceptor(pulsateRoomManager, pulsateUtils)
    }
}
