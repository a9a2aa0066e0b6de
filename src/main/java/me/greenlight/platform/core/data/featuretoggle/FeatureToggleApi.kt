package me.greenlight.platform.core.data.featuretoggle

import az.d_2

import cs.u

import ez.Body
import ez.Headers
import ez.POST

/**
 * The body is an already-built string; this header labels it JSON.
 */
interface FeatureToggleApi {
    @Headers("Content-Type: application/json")
    @POST("feature-toggles/is-enabled")
    fun featureToggles(@Body requestedToggles: String): u<d_2<String>>
}
