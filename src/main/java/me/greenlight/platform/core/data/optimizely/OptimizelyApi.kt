/*
 * Retrofit call that fetches one named feature's flag state, sending attributes as query
 * parameters.
 */
package me.greenlight.platform.core.data.optimizely

import retrofit2.Response

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface OptimizelyApi {
  /**
   * Response exposes the HTTP status; its body is null for non-2xx replies.
   */
  @GET("optimizely/features/{feature}")
  fun getFeatureWithAttributes(
    @Path("feature") feature: String,
    @QueryMap attributes: Map<String, String>
  ): Single<Response<FeaturesResponse>>
}
