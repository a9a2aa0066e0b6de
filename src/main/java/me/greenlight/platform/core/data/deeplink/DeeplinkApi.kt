package me.greenlight.platform.core.data.deeplink

import az.d_2

import cs.u

import ez.a_2
import ez.o_2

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
