package com.banking.nydig.flow.balance.controller

import com.banking.nydig.network.models.response.trading.CryptoUserAccountResponseModel

/** The crypto balance as its presenter (BalanceControllerHolder) drives it. */
interface CryptoBalanceController {
    fun showCryptoUserAccount(cryptoUserAccountResponse: CryptoUserAccountResponseModel)

    fun refreshBalance()

    fun hideLoadingState()

    fun showErrorState()
}
