/*
 * Declares a Retrofit POST that sends one Log as the request body.
 */
package me.greenlight.partner.data.api

import me.greenlight.partner.logging.Log
import retrofit2.http.Body
import retrofit2.http.POST

interface LogsApi {

    @POST("v1/observability/logs")
    suspend fun log(@Body log: Log)
}
