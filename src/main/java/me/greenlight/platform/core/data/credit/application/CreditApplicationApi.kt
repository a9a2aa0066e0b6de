/*
 * Declares the Retrofit endpoints for the credit application flow. They fetch config and document
 * sets, start an application, post each step's details, submit, reset, and mark a rejection as
 * viewed. Each step post returns CreditApplicationResponseDTO, the application's state after that
 * step. Paths are relative and resolve against the base URL set on the Retrofit instance.
 */
package me.greenlight.platform.core.data.credit.application

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Every call except notifyRejectionViewed returns a Retrofit Response wrapped in Single, so HTTP errors
 * arrive inside the Response rather than as thrown exceptions.
 */
interface CreditApplicationApi {

    /**
     * Returns the APR range, which is mapped to non-null strings by toAPRRangeResponse.
     */
    @GET("v1/applications/config")
    fun getApplicationConfig(): Single<Response<APRRangeResponseDTO>>

    @GET("v1/accounts/documents")
    fun document(): Single<Response<CreditDocumentListDTO>>

    @GET("v1/applications/active")
    fun getActiveApplication(): Single<Response<CreditActiveApplicationResponseDTO>>

    /**
     * The pre-application, post-terms and pre-terms document sets share one response type and
     * differ only in the path.
     */
    @GET("v1/applications/documents/pre-application")
    fun getPreApplicationDocuments(): Single<Response<CreditDocumentsApplicationResponseDTO>>

    @GET("v1/applications/documents/post-terms")
    fun getPostTermsDocuments(): Single<Response<CreditDocumentsApplicationResponseDTO>>

    @POST("v1/applications/start")
    fun startApplication(): Single<Response<CreditStartApplicationResponseDTO>>

    @GET("v1/applications/documents/pre-terms")
    fun preTerms(): Single<Response<CreditDocumentsApplicationResponseDTO>>

    @POST("v1/applications/documents/accept/")
    fun acceptDocuments(@Body request: CreditApplicationAcceptDocumentsRequest): Single<Response<Any>>

    @POST("v1/applications/personal-details")
    fun personalDetails(@Body request: CreditPersonalDetailsRequest): Single<Response<CreditApplicationResponseDTO>>

    @POST("v1/applications/select-card")
    fun selectCard(@Body request: CreditApplicationSelectCardRequest): Single<Response<CreditApplicationResponseDTO>>

    @POST("v1/applications/housing-information")
    fun postHousingInformation(@Body postHousingInformationRequest: PostHousingInformationRequest): Single<Response<CreditApplicationResponseDTO>>

    @POST("v1/applications/employment-details")
    fun sendEmploymentDetails(@Body request: CreditApplicationEmploymentDetailsRequest): Single<Response<CreditApplicationResponseDTO>>

    // SUBMIT REQUEST
    @POST("v1/applications/submit")
    fun submitCreditApplication(): Single<Response<CreditApplicationResponseDTO>>

    /**
     * The Unit body means the result is judged by the HTTP status alone.
     */
    @POST("v1/accounts/reset")
    fun resetApplication(): Single<Response<Unit>>

    @POST("v1/applications/rejection-viewed")
    fun rejectionViewed(): Single<Response<Unit>>

    /**
     * Uses the same endpoint as rejectionViewed. Because it is suspend and returns Unit, a non-2xx
     * reply is thrown from the coroutine as an HttpException.
     */
    @POST("v1/applications/rejection-viewed")
    suspend fun notifyRejectionViewed(): Unit
}
