package com.banking.nydig.flow.tradedashboard.controller

import com.banking.nydig.flow.tradedashboard.model.CryptoHistoricalValueResponse

/** The trade dashboard as its presenter drives it. */
interface WelreLiaController {
    fun showHistoricalValue(cryptoHistoricalValueResponse: CryptoHistoricalValueResponse)

    fun setLoading(loading: Boolean)
}
