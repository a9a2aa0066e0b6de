package com.banking.bankinglibrary.utils

/**
 * Who the app is to the gateway: the calling app id (the FI offering the app runs as, sent as
 * the offering id) and the app id (the installed package).
 */
object AppIdentity {
    @JvmStatic
    fun getCallingAppId(): String = OfferingUtils.getOfferingId() ?: ""

    @JvmStatic
    fun getAppId(): String = Utils.getAppContext().packageName
}
