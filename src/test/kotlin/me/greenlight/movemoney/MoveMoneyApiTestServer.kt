package me.greenlight.movemoney

import kotlinx.serialization.json.Json
import me.greenlight.movemoney.data.MoveMoneyApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** MoveMoneyApi against a MockWebServer on the loopback address (no network). */
fun MockWebServer.moveMoneyApi(): MoveMoneyApi =
    Retrofit.Builder()
        .baseUrl(url("/"))
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()
        .create(MoveMoneyApi::class.java)
