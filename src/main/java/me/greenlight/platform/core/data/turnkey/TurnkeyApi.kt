/*
 * Fetches a partner's Android animation as a raw string, either through an RxJava Single or
 * through a suspend call.
 */
package me.greenlight.platform.core.data.turnkey

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface TurnkeyApi {

    /**
     * max-age=2592000 seconds is 30 days (2592000 / 86400), after which the cached copy must be
     * revalidated.
     */
    @GET("partner-animation/{partner_name}/android")
    @Headers(
        "Cache-Control: max-age=2592000, must-revalidate"
    )
    fun getPartnerAnimation(@Path("partner_name") partnerName: String): Single<String>

    @GET("partner-animation/{partner_name}/android")
    @Headers(
        "Cache-Control: max-age=2592000, must-revalidate"
    )
    suspend fun getPartnerTurnKeyAnimation(
        @Path("partner_name") partnerName: String,
    ): String?
}
