// Stand-in for the card issuer's digital card SDK (com.entrust, not available): a device wallet's
// readiness.
package com.entrust.digitalcard.shared.devicewallet

enum class DeviceWalletStatus {
    Active,
    NotSupported,
    NotConfigured,
    Unknown,
}
