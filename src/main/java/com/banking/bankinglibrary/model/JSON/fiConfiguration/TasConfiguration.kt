package com.banking.bankinglibrary.model.JSON.fiConfiguration

import com.banking.bankinglibrary.model.JSON.LocalizationLabel

/**
 * The malware check at login (Trusteer): the client key handed to the SDK, the risk score above
 * which a device is refused, and the message shown then.
 */
data class TasConfiguration(
    val tasClientInfoObj: String? = null,
    val riskThreshold: Int = 0,
    val displayErrorMessage: LocalizationLabel = LocalizationLabel(),
) : FIConfiguration
