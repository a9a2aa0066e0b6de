package me.greenlight.platform.core.data.featuretoggle

import retrofit2.Response as d_2

import io.reactivex.Single as u

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The body is an already-built string; this header labels it JSON.
 */
interface FeatureToggleApi {
    @Headers("Content-Type: application/json")
    @POST("feature-toggles/is-enabled")
    fun featureToggles(@Body requestedToggles: String): u<d_2<String>>
}
