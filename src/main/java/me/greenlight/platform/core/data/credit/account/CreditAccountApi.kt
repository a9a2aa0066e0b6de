/*
 * Declares the Retrofit endpoints for credit account data, and Retrofit generates the HTTP client
 * from these annotations. Each call wraps its DTO in Response, so non-2xx replies arrive as a
 * Response carrying their status rather than as an error. RxJava methods return a Single that
 * sends the request on subscribe, while suspend methods send it inside a coroutine.
 */
package me.greenlight.platform.core.data.credit.account

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import me.greenlight.platform.core.data.PaginationResponseDTO
import me.greenlight.platform.core.data.credit.card.CreditCardSummaryDashboardResponseDTO

/**
 * Several endpoints appear twice, once returning Single<Response<...>> and once as a suspend
 * function returning Retrofit's Response. Paths in each pair must stay identical.
 */
interface CreditAccountApi {

    /**
     * Paired with summary() below on the same path; the Single form serves Rx callers, the suspend
     * form coroutine callers.
     */
    @GET("v1/accounts/summary")
    fun getSummary(): Single<Response<CreditAccountSummaryResponseDTO>>

    @GET("v1/accounts/summary")
    suspend fun summary(): Response<CreditAccountSummaryResponseDTO>

    @GET("v1/statements/summary")
    fun getStatementsSummary(): Single<Response<CreditStatementsSummaryResponseDTO>>

    @GET("v1/accounts/holder")
    fun getHolder(): Single<Response<CreditAccountHolderResponseDTO>>

    @GET("v1/accounts/notification-preferences")
    fun getNotificationPreferences(): Single<Response<CreditNotificationPreferencesResponseDTO>>

    @GET("v1/accounts/notification-preferences")
    suspend fun notificationPreferences(): Response<CreditNotificationPreferencesResponseDTO>

    @POST("v1/accounts/notification-preferences")
    fun postNotificationPreferences(
        @Body updateNotificationPreferencesRequest: CreditUpdateNotificationPreferencesRequest
    ): Single<Response<CreditNotificationPreferencesResponseDTO>>

    /**
     * Overloads the no-argument notificationPreferences() through its body parameter, POSTing to
     * the same path the reads use and returning the same DTO type.
     */
    @POST("v1/accounts/notification-preferences")
    suspend fun notificationPreferences(
        @Body updateNotificationPreferencesRequest: CreditUpdateNotificationPreferencesRequest
    ): Response<CreditNotificationPreferencesResponseDTO>

    @GET("v1/accounts/prescreen")
    fun getPreScreenStatus(): Single<Response<CreditPreScreenResponseDTO>>

    /**
     * Sends no page parameters, so the result is whatever page the server returns by default
     * inside the pagination wrapper.
     */
    @GET("v1/accounts/users")
    fun getAccountUsers(): Single<Response<PaginationResponseDTO<CreditUserResponseDTO>>>

    @GET("v1/accounts/users")
    suspend fun accountUsers(): Response<PaginationResponseDTO<CreditUserResponseDTO>>

    @POST("v1/accounts/add-authorized-user")
    fun addAuthorizedUser(@Body addAuthorizedRequest: CreditAddAuthorizedUserRequest): Single<Response<CreditUserResponseDTO>>

    /**
     * creditUserId fills {userId}; with Response<Unit> no body is parsed, so success is judged
     * from the status code.
     */
    @PATCH("v1/accounts/users/{userId}")
    suspend fun updateCreditUser(
        @Path("userId") creditUserId: Int,
        @Body update: CreditUpdateUserBody
    ): Response<Unit>

    @GET("v1/accounts/parent-dashboard")
    fun getCreditParentDashboard(): Single<Response<CreditCardSummaryDashboardResponseDTO>>

    /**
     * Both values are substituted into the path and URL-encoded by Retrofit; userId is an Int,
     * velocityToken a String.
     */
    @PUT("v1/accounts/users/{userId}/velocity-controls/{velocityToken}")
    fun setVelocityControl(
        @Path("userId") userId: Int,
        @Path("velocityToken") velocityToken: String,
        @Body creditSpendLimitRequest: CreditSpendLimitRequest
    ): Single<Response<CreditVelocityControlDTO>>

}
