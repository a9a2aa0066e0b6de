/*
 * Declares the Retrofit endpoints for access management, each returning an RxJava Single that
 * emits one parsed response or an error. The prove-start GET is answered by ProveStartResponse and
 * the prove-confirm POST by ProveConfirmResponse.
 */
package me.greenlight.platform.core.data.accessmanagement

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AccessManagementApi {

    /**
     * Removal answers with a plain String body rather than a typed object.
     */
    @POST("access-management/remove-access")
    fun postRemoveAccess(@Body request: RemoveAccessRequest): Single<String>

    /**
     * The three mock headers default to null, and Retrofit skips a header whose value is null, so
     * a plain call sends only the body.
     */
    @POST("access-management/prove-confirm")
    fun postProveConfirm(
        @Body request: ProveConfirmRequest,
        @Header("mock-prove-mobile-auth-enabled") mockEnabled: Boolean? = null,
        @Header("mock-prove-mobile-auth-state") mockStateResponse: String? = null,
        @Header("mock-prove-mobile-auth-phone") mockPhoneNumberResponse: String? = null
    ): Single<ProveConfirmResponse>

    /**
     * ipAddress and anonymousId are required query parameters; the mock headers behave as in
     * prove-confirm.
     */
    @GET("access-management/prove-start")
    fun getProveStart(
        @Query("ipAddress") ipAddress: String,
        @Query("anonymousId") anonymousId: String,
        @Header("mock-prove-mobile-auth-enabled") mockEnabled: Boolean? = null,
        @Header("mock-prove-mobile-auth-state") mockStateResponse: String? = null,
        @Header("mock-prove-mobile-auth-phone") mockPhoneNumberResponse: String? = null
    ): Single<ProveStartResponse>
}
