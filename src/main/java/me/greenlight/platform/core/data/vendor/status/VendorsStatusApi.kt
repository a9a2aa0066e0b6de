package me.greenlight.platform.core.data.vendor.status

import az.d_2

import cs.u

import ez.f_2

interface VendorsStatusApi{
    /**
     * Takes no arguments and returns every vendor's status in one list.
     */
    @f_2("vendors/status")
    fun getVendorsStatus(): u<d_2<List<VendorStatus>>>
}
