/*
 * Sends stored New Relic logs to the server through a Retrofit service built from the named
 * Retrofit instance.
 */
package com.obvora.internal.features.newrelic.data.network

import com.obvora.internal.features.newrelic.domain.model.PulsateNewRelicLog
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Singleton
class PulsateNewRelicAPI @Inject constructor(@Named("pulsateNewRelicRetrofit") retrofit: Retrofit) {

    /**
     * Created once, when the API object is constructed, and reused for every upload.
     */
    private val mService: PulsateNewRelicService = retrofit.create(PulsateNewRelicService::class.java)

    /**
     * True when the server accepted the logs.
     */
    suspend fun upload(logs: List<PulsateNewRelicLog>): Boolean {
        // The database uid is dropped; only timestamp, message and type are sent, and type travels
        // under the JSON key "logtype".
        val response = mService.sendLogs(logs.map { PulsateNewRelicLogBody(it.timestamp, it.message, it.type) })
        // An HTTP error code yields false, while a failed connection throws out of this function
        // instead.
        return response.isSuccessful
    }
}
