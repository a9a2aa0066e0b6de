/*
 * A Retrofit endpoint that POSTs a JSON string of requested toggles; the Single emits the whole
 * HTTP response, with its body as a string.
 */
package me.greenlight.platform.core.data.featuretoggle

import retrofit2.Response

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FeatureToggleApi {
    @Headers("Content-Type: application/json")
    @POST("feature-toggles/is-enabled")
    fun featureToggles(@Body requestedToggles: String): Single<Response<String>>
}
