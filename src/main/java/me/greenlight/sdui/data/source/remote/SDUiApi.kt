package me.greenlight.sdui.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import me.greenlight.sdui.data.source.remote.response.ExperienceResponse

import retrofit2.Response

/**
 * Both calls return the Response wrapper, so a non-success status does not throw; callers must
 * check the status and a possibly null body.
 */
public interface SDUiApi {
    /**
     * Fetches an experience by key.
     *
     * Example: GET /sdui-experience-manager/experience/my-experience
     *
     * @param experienceKey The unique key identifying the experience to fetch.
     * @param supportedTypes Supported component types sent as a query parameter.
     * @return Response containing the experience
     */
    @GET("$EXPERIENCE_FETCH_URL/{experienceKey}")
    public suspend fun experience(
        @Path("experienceKey") experienceKey: String,
        @Query("supportedTypes") supportedTypes: String?,
        @QueryMap additionalParameters: Map<String, String> = emptyMap()
    ): Response<ExperienceResponse>

    /**
     * Fetches an experience directly from a URL.
     *
     * @param url The experience URL to fetch from.
     * @param supportedTypes Supported component types sent as a query parameter.
     * @return Response containing the experience
     */
    @GET
    public suspend fun fromUrl(
        @Url url: String,
        @Query("supportedTypes") supportedTypes: String?,
        @QueryMap additionalParameters: Map<String, String> = emptyMap()
    ): Response<ExperienceResponse>

    /**
     * Kept const so it can be interpolated into the annotation path above; editing it moves the
     * experience() endpoint.
     */
    public companion object {
        /**
         * Base path for fetching experiences by key.
         */
        public const val EXPERIENCE_FETCH_URL: String = "/sdui-experience-manager/experience"
    }
}
