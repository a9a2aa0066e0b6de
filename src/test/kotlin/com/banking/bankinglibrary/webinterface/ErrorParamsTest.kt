/*
 * Builds ErrorParams from card digits and a device wallet, then checks the code and description
 * chosen per wallet status and the JSON handed to the page.
 */
package com.banking.bankinglibrary.webinterface

import com.entrust.digitalcard.shared.devicewallet.DeviceWalletStatus
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import wallet.DeviceWallet

class ErrorParamsTest {

    @Test
    fun aWalletThatCannotTakeCardsIsReportedToThePageWithItsCode() {
        val notConfigured = ErrorParams("1234", DeviceWallet("Wallet", DeviceWalletStatus.NotConfigured))
        val unknown = ErrorParams("1234", DeviceWallet("Wallet", DeviceWalletStatus.Unknown))

        // NotConfigured maps to 1003 with its own description, while Unknown gives 1000.
        assertEquals(1003, notConfigured.code)
        assertEquals("WalletError:NotConfigured - DeviceWallet Not Configured!", notConfigured.description)
        assertEquals(1000, unknown.code)
        assertEquals(
            """{"lastDigits":"1234","code":1003,"description":"WalletError:NotConfigured - DeviceWallet Not Configured!"}""",
            Moshi.Builder().build().adapter(ErrorParams::class.java).toJson(notConfigured)
        )
    }
}
