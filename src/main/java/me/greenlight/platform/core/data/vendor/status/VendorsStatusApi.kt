/*
 * Retrofit call that lists vendor statuses; the Response wrapper hands non-2xx replies to callers
 * as values, not as errors of the Single.
 */
package me.greenlight.platform.core.data.vendor.status

import retrofit2.Response

import io.reactivex.Single

import retrofit2.http.GET

interface VendorsStatusApi{
    @GET("vendors/status")
    fun getVendorsStatus(): Single<Response<List<VendorStatus>>>
}
