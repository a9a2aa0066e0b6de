package me.greenlight.platform.core.data.optimizely

import az.Response

import cs.Single

import ez.GET
import ez.Path
import ez.QueryMap

interface OptimizelyApi {
  /**
   * The feature name fills the path, and each attributes entry becomes one query parameter.
   */
  @GET("optimizely/features/{feature}")
  fun getFeatureWithAttributes(
    @Path("feature") feature: String,
    @QueryMap attributes: Map<String, String>
  ): Single<Response<FeaturesResponse>>
}
