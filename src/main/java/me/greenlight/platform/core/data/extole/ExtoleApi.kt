package me.greenlight.platform.core.data.extole

import io.reactivex.Single as u

import retrofit2.http.Body as a_2
import retrofit2.http.POST as o_2

interface ExtoleApi {

    /**
     * The response comes back directly, not wrapped in d_2 as in DeeplinkApi.
     */
    @o_2("api/v5/token")
    fun getToken(@a_2 extoleTokenRequest: ExtoleTokenRequest): u<ExtoleTokenResponse>

}
