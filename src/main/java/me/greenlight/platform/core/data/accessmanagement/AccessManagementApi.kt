package me.greenlight.platform.core.data.accessmanagement

import cs.u
import ez.Body
import ez.GET
import ez.Header
import ez.POST
import ez.Query

interface AccessManagementApi {

    @POST("access-management/remove-access")
    fun postRemoveAccess(@Body request: RemoveAccessRequest): u<String>

    /**
     * Shares the three mock headers with getProveStart; they default to null so ordinary callers
     * need not pass them.
     */
    @POST("access-management/prove-confirm")
    fun postProveConfirm(
        @Body request: ProveConfirmRequest,
        @Header("mock-prove-mobile-auth-enabled") mockEnabled: Boolean? = null,
        @Header("mock-prove-mobile-auth-state") mockStateResponse: String? = null,
        @Header("mock-prove-mobile-auth-phone") mockPhoneNumberResponse: String? = null
    ): u<ProveConfirmResponse>

    /**
     * ipAddress and anonymousId are required, non-null, and sent as query parameters.
     */
    @GET("access-management/prove-start")
    fun getProveStart(
        @Query("ipAddress") ipAddress: String,
        @Query("anonymousId") anonymousId: String,
        @Header("mock-prove-mobile-auth-enabled") mockEnabled: Boolean? = null,
        @Header("mock-prove-mobile-auth-state") mockStateResponse: String? = null,
        @Header("mock-prove-mobile-auth-phone") mockPhoneNumberResponse: String? = null
    ): u<ProveStartResponse>
}
