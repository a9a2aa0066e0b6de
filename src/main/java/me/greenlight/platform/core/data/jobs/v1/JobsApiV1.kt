package me.greenlight.platform.core.data.jobs.v1

import api.OtpRequestCallback
import http.AlertComparator
import http.PostRequest
import reactive.SingleTask

interface JobsApiV1 {

    /**
     * Posts one child's job ids together as a single payout request to jobs/payout.
     */
    @PostRequest("jobs/payout")
    fun payJob(@AlertComparator payJobPayload: PayJobPayload)
            : SingleTask<OtpRequestCallback<PayJobResponse>>

}
