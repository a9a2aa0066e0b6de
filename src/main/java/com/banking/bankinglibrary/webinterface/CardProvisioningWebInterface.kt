package com.banking.bankinglibrary.webinterface

/** The calls the card page makes to add a card to a wallet on the device. */
interface CardProvisioningWebInterface {
    fun initialize()

    fun containsCard(cardDigits: String)

    fun pushCard(cardDigits: String, walletName: String?)

    fun returnCardOpaqueData(cardOpaqueData: String?)

    fun viewMockWallet()
}

/** Hands the card's encrypted data, once the page returns it, to the wallet that adds the card. */
interface PushOpaqueDataProvider {
    fun generatePushOpaqueData(consumer: (String) -> Unit)
}

/** Which wallet service the card push talks to. */
enum class DeviceWalletEnvironment {
    Prod,
    Test,
}
