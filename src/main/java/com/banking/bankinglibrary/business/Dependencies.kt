package com.banking.bankinglibrary.business

import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.data.MobileCashRepository
import com.banking.bankinglibrary.data.SessionRepository
import com.banking.bankinglibrary.network.ServiceFactory
import com.banking.bankinglibrary.utils.Utils
import mobilecash.MobileCashApi
import mobilecash.SessionAuthInterceptor

object Dependencies {

    /**
     * Reading this also creates sessionRepo. Both are lazy, so their order here does not matter.
     */
    val mobileCashRepo: MobileCashRepository by lazy {
        MobileCashRepository(
            ServiceFactory.createService(
                MobileCashApi::class.java,
                Utils.getResourceString(R.string.mobile_cash_base_url),
                SessionAuthInterceptor(sessionRepo)
            )
        )
    }

    val sessionRepo: SessionRepository by lazy {
        SessionRepository()
    }
}
