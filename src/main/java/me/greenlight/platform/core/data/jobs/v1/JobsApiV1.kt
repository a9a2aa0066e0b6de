package me.greenlight.platform.core.data.jobs.v1

import retrofit2.Response as OtpRequestCallback
import retrofit2.http.Body as AlertComparator
import retrofit2.http.POST as PostRequest
import io.reactivex.Single as SingleTask

interface JobsApiV1 {

    /**
     * Posts one child's job ids together as a single payout request to jobs/payout.
     */
    @PostRequest("jobs/payout")
    fun payJob(@AlertComparator payJobPayload: PayJobPayload)
            : SingleTask<OtpRequestCallback<PayJobResponse>>

}
