/*
 * Declares a Retrofit GET that fetches partner SDK referrals, returning the whole Retrofit
 * Response.
 */
package me.greenlight.partner.data.api

import me.greenlight.partner.data.models.ReferralResponse
import retrofit2.Response
import retrofit2.http.GET

interface PartnerApi {

    @GET("v1/partner-enablement-bff/partner-sdk/referrals")
    suspend fun referrals(): Response<ReferralResponse>
}
