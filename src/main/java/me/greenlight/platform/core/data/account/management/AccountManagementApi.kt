package me.greenlight.platform.core.data.account.management

import retrofit2.Response as d_2
import io.reactivex.Single as u
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2
import retrofit2.Response

interface AccountManagementApi {

    @f_2("family")
    fun getFamilyPartnerships(): u<d_2<PartnershipResponse>>

    /**
     * Same "family" path as getFamilyPartnerships, but as a suspend call that returns the body
     * directly
     */
    @f_2("family")
    suspend fun getPartnerships() : PartnershipResponse

    @f_2("pricing-plans")
    fun getPricingPlans(): u<d_2<List<PricingPlan>>>

    @f_2("family/pricing-plan")
    fun getCurrentPricingPlan(): u<d_2<CurrentFamilyPricingPlanResponse>>

    @f_2("family/change-plan/confirmation")
    fun getConfirmation(@t_2("pricingPlanName") pricingPlanName: String): u<d_2<ConfirmationResponse>>

    /**
     * Same path as getCurrentPricingPlan; returning the whole Response leaves status checks to the
     * caller
     */
    @f_2("family/pricing-plan")
    suspend fun getFamilyPlan(): Response<FamilyPlanResponse>

    @o_2("family/change-plan")
    fun planChange(@a_2 body: Map<String, String>): u<d_2<PlanChangeResponse>>

    @f_2("experian-enrollment")
    fun getExperianEnrollmentUrl(): u<d_2<ExperianUrlResponse>>

    @o_2("family/cancel-plan-change")
    fun cancelPlanChange(): u<d_2<CancelPlanChangeResponse>>
}
