/*
 * Retrofit endpoints: a GET that fetches upgrade candidates and a POST that orders cards by id.
 */
package me.greenlight.platform.core.data.contactlesscardupgrade

import retrofit2.Response

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ContactlessCardUpgradeApi {

    /**
     * Wrapping in Response means non-2xx statuses are emitted as values, not errors, so callers
     * must check isSuccessful.
     */
    @GET("card/bff/contactless-card-candidates")
    fun getContactlessUpgradeCandidates(): Single<Response<ContactlessUpgradeCandidatesResponse>>

    @POST("card/bff/contactless-card-order")
    fun orderContactlessCards(
        @Body body: ContactlessUpgradeOrderRequest,
    ): Single<Response<ContactlessUpgradeOrderConfirmedResponse>>
}
