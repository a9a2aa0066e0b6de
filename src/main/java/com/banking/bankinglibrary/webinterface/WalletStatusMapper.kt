/*
 * Turns a DeviceWallet's status into a display message and a numeric code. Both use the same
 * cases: Active is 1001, NotSupported 1002, NotConfigured 1003, and any other status falls back to
 * a generic error with code 1000.
 */
package com.banking.bankinglibrary.webinterface

import com.entrust.digitalcard.shared.devicewallet.DeviceWalletStatus

import wallet.DeviceWallet

object WalletStatusMapper {
    fun statusMessage(deviceWallet: DeviceWallet): String =
        when (deviceWallet.status) {
            DeviceWalletStatus.Active -> "DeviceWallet is Active!"
            DeviceWalletStatus.NotSupported -> "WalletError:NotSupported - DeviceWallet Not Supported!"
            DeviceWalletStatus.NotConfigured -> "WalletError:NotConfigured - DeviceWallet Not Configured!"
            else -> "WalletError: Unknown error for Device Wallet Failure!"
        }

    fun statusCode(deviceWallet: DeviceWallet): Int =
        when (deviceWallet.status) {
            // These codes pair with the messages above case by case, so adding a status means
            // updating both functions.
            DeviceWalletStatus.Active -> 1001
            DeviceWalletStatus.NotSupported -> 1002
            DeviceWalletStatus.NotConfigured -> 1003
            else -> 1000
        }
}
