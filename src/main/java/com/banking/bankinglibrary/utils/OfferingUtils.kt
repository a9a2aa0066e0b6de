package com.banking.bankinglibrary.utils

/** The FI offering (product set) the app runs as, sent to the FI's web pages ("offeringId"). */
object OfferingUtils {
    @JvmStatic
    fun getOfferingId(): String? = PreferenceStore.getString("offeringId")
}
