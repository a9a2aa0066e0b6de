/*
 * Carries a card's last digits plus an optional status code and description.
 */
package com.banking.bankinglibrary.webinterface

import com.squareup.moshi.JsonClass
import wallet.DeviceWallet

@JsonClass(generateAdapter = true)
data class ErrorParams(val lastDigits: String?, val code: Int?, val description: String?) {
    /**
     * Takes code and description from the wallet through WalletStatusMapper.
     */
    constructor(lastDigits: String?, deviceWallet: DeviceWallet) : this(lastDigits, WalletStatusMapper.statusCode(deviceWallet), WalletStatusMapper.statusMessage(deviceWallet))
}
