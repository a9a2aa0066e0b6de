package me.greenlight.platform.core.data.extole

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

interface ExtoleApi {

    /**
     * The response comes back directly, not wrapped in Response as in DeeplinkApi.
     */
    @POST("api/v5/token")
    fun getToken(@Body extoleTokenRequest: ExtoleTokenRequest): Single<ExtoleTokenResponse>

}
