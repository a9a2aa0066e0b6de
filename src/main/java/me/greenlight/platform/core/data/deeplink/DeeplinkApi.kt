package me.greenlight.platform.core.data.deeplink

import retrofit2.Response as d_2

import io.reactivex.Single as u

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

/**
 * The request's fields are all optional, and the response's url may be null.
 */
interface DeeplinkApi {
    @o_2("branch/url")
    fun generateReferralUrl(
        @a_2
        referralLinkRequest: ReferralLinkRequest,
    ): u<d_2<ReferralLinkResponse>>
}
