// Stand-in for the card issuer's digital card SDK (com.entrust, not available): finds the wallets
// on the device. Without the SDK there are none.
package wallet

import android.app.Activity
import walletsdk.Callback

class WalletManager private constructor(val activity: Activity) {

    fun loadWallets(callback: Callback<List<DeviceWallet>>) {
        callback.onSuccess(emptyList())
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity): WalletManager = WalletManager(activity)
    }
}
