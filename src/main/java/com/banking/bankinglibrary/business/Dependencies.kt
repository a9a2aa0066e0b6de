package com.banking.bankinglibrary.business

import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.data.MobileCashRepository
import com.banking.bankinglibrary.data.SessionRepository
import com.banking.bankinglibrary.network.ServiceFactory
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.bankinglibrary.utils.Utils
import mobilecash.MobileCashApi
import mobilecash.SessionAuthInterceptor

object Dependencies {

    /** The app's setting that points the mobile cash service at another address. */
    const val KEY_MOBILE_CASH_BASE_URL = "mobile_cash_base_url"

    /**
     * Made on each read (each view model takes one), for the service address the setting holds
     * then. Reading this also creates sessionRepo, which is lazy.
     */
    val mobileCashRepo: MobileCashRepository
        get() = MobileCashRepository(
            ServiceFactory.createService(
                MobileCashApi::class.java,
                PreferenceStore.getStringForKey(KEY_MOBILE_CASH_BASE_URL, Utils.getResourceString(R.string.mobile_cash_base_url)),
                SessionAuthInterceptor(sessionRepo)
            )
        )

    val sessionRepo: SessionRepository by lazy {
        SessionRepository()
    }
}
