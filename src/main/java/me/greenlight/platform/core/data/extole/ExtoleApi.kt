package me.greenlight.platform.core.data.extole

import cs.u

import ez.a_2
import ez.o_2

interface ExtoleApi {

    /**
     * The response comes back directly, not wrapped in d_2 as in DeeplinkApi.
     */
    @o_2("api/v5/token")
    fun getToken(@a_2 extoleTokenRequest: ExtoleTokenRequest): u<ExtoleTokenResponse>

}
