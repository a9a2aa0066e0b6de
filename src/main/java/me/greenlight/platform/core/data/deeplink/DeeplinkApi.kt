/*
 * Retrofit POST that sends a ReferralLinkRequest as the body; the Single emits the whole Response,
 * so callers must check its status.
 */
package me.greenlight.platform.core.data.deeplink

import retrofit2.Response

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface DeeplinkApi {
    @POST("branch/url")
    fun generateReferralUrl(
        @Body
        referralLinkRequest: ReferralLinkRequest,
    ): Single<Response<ReferralLinkResponse>>
}
