package me.greenlight.platform.core.data.vendor.status

import retrofit2.Response as d_2

import io.reactivex.Single as u

import retrofit2.http.GET as f_2

interface VendorsStatusApi{
    /**
     * Takes no arguments and returns every vendor's status in one list.
     */
    @f_2("vendors/status")
    fun getVendorsStatus(): u<d_2<List<VendorStatus>>>
}
