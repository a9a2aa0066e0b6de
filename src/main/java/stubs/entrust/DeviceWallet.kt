// Stand-in for the card issuer's digital card SDK (com.entrust, not available): a wallet on the
// device that cards can be pushed to.
package wallet

import com.entrust.digitalcard.shared.devicewallet.DeviceWalletStatus

open class DeviceWallet(val name: String, val status: DeviceWalletStatus)
