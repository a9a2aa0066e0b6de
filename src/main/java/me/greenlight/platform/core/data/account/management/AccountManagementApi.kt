/*
 * Declares Retrofit endpoints for family partnerships, pricing plans, plan changes and an
 * enrollment link, all relative to the client's base URL. Most calls return an RxJava Single
 * wrapping the raw Response, so callers must check the HTTP status and body themselves.
 */
package me.greenlight.platform.core.data.account.management

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.Response

interface AccountManagementApi {

    @GET("family")
    fun getFamilyPartnerships(): Single<Response<PartnershipResponse>>

    /**
     * Returning the body directly makes Retrofit throw on a non-success status instead of handing
     * back a Response.
     */
    @GET("family")
    suspend fun getPartnerships() : PartnershipResponse

    @GET("pricing-plans")
    fun getPricingPlans(): Single<Response<List<PricingPlan>>>

    @GET("family/pricing-plan")
    fun getCurrentPricingPlan(): Single<Response<CurrentFamilyPricingPlanResponse>>

    @GET("family/change-plan/confirmation")
    fun getConfirmation(@Query("pricingPlanName") pricingPlanName: String): Single<Response<ConfirmationResponse>>

    /**
     * Same path as getCurrentPricingPlan, but parsed as FamilyPlanResponse.
     */
    @GET("family/pricing-plan")
    suspend fun getFamilyPlan(): Response<FamilyPlanResponse>

    /**
     * The map is sent as a flat JSON object of string pairs.
     */
    @POST("family/change-plan")
    fun planChange(@Body body: Map<String, String>): Single<Response<PlanChangeResponse>>

    @GET("experian-enrollment")
    fun getExperianEnrollmentUrl(): Single<Response<ExperianUrlResponse>>

    @POST("family/cancel-plan-change")
    fun cancelPlanChange(): Single<Response<CancelPlanChangeResponse>>
}
