/*
 * Declares the session, user-settings and event calls for Retrofit, relative to the configured
 * base URL. Most calls return a cold RxJava Observable that sends its request on subscription;
 * updateUserKotlin is the one coroutine form. Calls whose answer carries nothing the app reads are
 * typed Observable<Any>.
 */
package com.obvora.internal.data.network.interfaces

import com.obvora.internal.data.network.dto.request.PulsateLogoutBody
import com.obvora.internal.data.network.dto.request.PulsateSetLocationTrackingBody
import com.obvora.internal.data.network.dto.request.PulsateSetPrivacyBody
import com.obvora.internal.data.network.dto.request.PulsateSetPushPreferencesBody
import com.obvora.internal.data.network.dto.request.event.PulsateSendBeaconEventsBody
import com.obvora.internal.data.network.dto.request.event.PulsateSendCustomEventsBody
import com.obvora.internal.data.network.dto.request.event.PulsateSendGeofenceEventsBody
import com.obvora.internal.data.network.dto.request.session.PulsateStartSessionBody
import com.obvora.internal.data.network.dto.request.updateuser.PulsateUpdateDataBody
import com.obvora.internal.data.network.dto.response.session.PulsateGetDataDTO
import com.obvora.internal.data.network.dto.response.session.PulsateInAppNotificationDTO
import com.obvora.internal.data.network.dto.response.session.PulsateStartSessionDTO
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Session, user and event calls, relative to the backend base URL.
 */
interface PulsateUserApiInterface {

    /**
     * The answer's asDomainModel replaces absent fields with defaults.
     */
    @POST("session/start")
    fun startSession(@Body startSessionBody: PulsateStartSessionBody): Observable<PulsateStartSessionDTO>

    /**
     * Ending a session posts the same body type as a user update.
     */
    @POST("session/end")
    fun endSession(@Body updateDataBody: PulsateUpdateDataBody): Observable<Any>

    @GET("session/data")
    fun getData(@QueryMap requestParams: Map<String, String>): Observable<PulsateGetDataDTO>

    /**
     * This is the same endpoint as updateUserKotlin below, for RxJava callers.
     */
    @POST("user/update")
    fun updateUser(@Body updateDataBody: PulsateUpdateDataBody): Observable<Any>

    /**
     * As a suspend function with no return type, Retrofit discards the response body and throws
     * HttpException for a non-2xx status.
     */
    @POST("user/update")
    suspend fun updateUserKotlin(@Body updateDataBody: PulsateUpdateDataBody)

    @POST("user/logout")
    fun logoutCurrentUser(@Body logoutBody: PulsateLogoutBody): Observable<Any>

    @POST("user/privacy")
    fun setPrivacy(@Body setPrivacyBody: PulsateSetPrivacyBody): Observable<Any>

    @POST("user/push_preferences")
    fun setPushPreferences(@Body setPushPreferencesBody: PulsateSetPushPreferencesBody): Observable<Any>

    @POST("user/location_settings")
    fun setLocationSettings(@Body setLocationTrackingBody: PulsateSetLocationTrackingBody): Observable<Any>

    /**
     * Unlike the other event calls, this one parses its response as an in-app notification.
     */
    @POST("events/custom")
    fun sendCustomEvents(@Body customEventsBody: PulsateSendCustomEventsBody): Observable<PulsateInAppNotificationDTO>

    @POST("events/beacon")
    fun sendBeaconEvents(@Body sendBeaconEventsBody: PulsateSendBeaconEventsBody): Observable<Any>

    @POST("events/geofence")
    fun sendGeofenceEvent(@Body sendGeofenceEventsBody: PulsateSendGeofenceEventsBody): Observable<Any>
}
