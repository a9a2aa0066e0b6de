/*
 * Declares the Retrofit endpoints for safety settings, location sharing, emergency events and
 * location capture, with paths resolved against the Retrofit base URL. Completable calls report
 * only success or failure. The Single<Response<...>> calls hand back the HTTP status and body, so
 * callers must check isSuccessful themselves.
 */
package me.greenlight.platform.core.data.safety

import retrofit2.Response
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface SafetyApi {
    @POST("v1/safety/setup")
    fun updateSettingsSetup(): Completable

    @GET("v1/safety/settings")
    fun settings(): Single<Response<SafetySettingsResponse>>

    @PATCH("v1/safety/settings")
    fun updateSettings(@Body body: List<UpdateSafetySettingsRequest>): Completable

    @GET("v1/safety/location-sharing-overview")
    fun getFamilyLocationOverview(): Single<Response<List<SafetyLocationOverviewResponse>>>

    /**
     * The id goes out as the userId query parameter, and the reply is a list of configs.
     */
    @GET("v1/safety/location-sharing-config")
    fun getLocationSharingConfig(@Query("userId") id: String): Single<Response<List<SafetyLocationShareConfig>>>

    @PUT("v1/safety/location-sharing-config")
    fun updateLocationSharingConfig(
        @Body request: SafetyLocationSharingConfigRequest
    ): Completable

    /**
     * If familyMemberId is null, Retrofit drops the user_id query parameter and filters by status
     * alone.
     */
    @GET("v1/safety/emergency-events")
    fun getSafetyEmergencyEvents(
        @Query("status") status: String,
        @Query("user_id") familyMemberId: Int?
    ): Single<Response<List<SafetyEmergencyEventResponse>>>

    @POST("v1/safety/emergency-events")
    fun sendSafetyEmergencyEvent(
        @Body safetyEmergencyEventRequest: SafetyEmergencyEventRequest,
    ): Single<Response<SafetyEmergencyEventResponse>>

    /**
     * Retrofit URL-encodes the id into {emergency_event_id} and sends the array as a JSON array
     * body.
     */
    @PATCH("v1/safety/emergency-events/{emergency_event_id}")
    fun updateSafetyEmergencyEvent(
        @Path("emergency_event_id") id: String,
        @Body request: Array<UpdateEmergencyEventBody>
    ): Single<Response<SafetyEmergencyEventResponse>>

    /**
     * familyMemberId is inserted into the path as user_id rather than sent as a query parameter.
     */
    @GET("v1/safety/latest-location/{user_id}")
    fun getLatestLocation(@Path("user_id") familyMemberId: Int): Single<Response<LatestLocationResponse>>

    @POST("v1/safety/request-location")
    fun requestLocationRefresh(
        @Body request: RefreshLocationRequest
    ): Completable

    @POST("v1/safety/capture-location")
    fun captureLocation(
        @Body safetyCaptureLocationRequest: SafetyCaptureLocationRequest
    ): Completable

}
