/*
 * Retrofit endpoint posting a child's job ids for payout; the Single yields the raw Response,
 * error statuses included.
 */
package me.greenlight.platform.core.data.jobs.v1

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Single

interface JobsApiV1 {

    @POST("jobs/payout")
    fun payJob(@Body payJobPayload: PayJobPayload)
            : Single<Response<PayJobResponse>>

}
