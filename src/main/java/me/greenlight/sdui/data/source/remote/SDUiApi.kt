package me.greenlight.sdui.data.source.remote

import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import retrofit2.http.QueryMap as u
import retrofit2.http.Url as y_2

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
    @f_2("$EXPERIENCE_FETCH_URL/{experienceKey}")
    public suspend fun experience(
        @s_2("experienceKey") experienceKey: String,
        @t_2("supportedTypes") supportedTypes: String?,
        @u additionalParameters: Map<String, String> = emptyMap()
    ): Response<ExperienceResponse>

    /**
     * Fetches an experience directly from a URL.
     *
     * @param url The experience URL to fetch from.
     * @param supportedTypes Supported component types sent as a query parameter.
     * @return Response containing the experience
     */
    @f_2
    public suspend fun fromUrl(
        @y_2 url: String,
        @t_2("supportedTypes") supportedTypes: String?,
        @u additionalParameters: Map<String, String> = emptyMap()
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
