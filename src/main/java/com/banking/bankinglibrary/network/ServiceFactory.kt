package com.banking.bankinglibrary.network

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the Retrofit services of the app's JSON backends. */
object ServiceFactory {

    /** The service of the interface at the base URL; each request passes through the interceptors. */
    fun <T> createService(service: Class<T>, baseUrl: String, vararg interceptors: Interceptor): T {
        val client = OkHttpClient.Builder()
        interceptors.forEach { client.addInterceptor(it) }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }
}
