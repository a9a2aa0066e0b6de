package com.obvora.internal.features.newrelic.data.network

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The log ingest call of the New Relic Log API: a JSON array of log entries.
 */
interface PulsateNewRelicService {

    @POST("log/v1")
    suspend fun sendLogs(@Body logs: List<PulsateNewRelicLogBody>): Response<Unit>
}

data class PulsateNewRelicLogBody(
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("message") val message: String,
    @SerializedName("logtype") val logType: String
)
