// Stand-in for the card issuer's digital card SDK (com.entrust, not available): a wallet on the
// device that cards can be pushed to. Without the SDK no card can be pushed.
package wallet

import android.app.Activity
import com.banking.bankinglibrary.webinterface.PushOpaqueDataProvider
import com.entrust.digitalcard.shared.devicewallet.DeviceWalletStatus
import walletsdk.Callback

open class DeviceWallet(val name: String, val status: DeviceWalletStatus) {

    open fun canPushCard(cardDigits: String, callback: Callback<Boolean>) {
        callback.onSuccess(false)
    }

    open fun pushCard(
        activity: Activity,
        walletName: String,
        cardDigits: String,
        pushOpaqueDataProvider: PushOpaqueDataProvider,
        callback: Callback<Unit>
    ) {
        callback.onFailure(UnsupportedOperationException("Device wallets are not available in this build"))
    }
}
