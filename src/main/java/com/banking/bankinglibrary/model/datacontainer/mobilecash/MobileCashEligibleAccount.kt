package com.banking.bankinglibrary.model.datacontainer.mobilecash

/** An account the service reports as eligible for mobile cash. */
data class MobileCashEligibleAccount(
    val accountNumber: String,
    val additionalInfo: MobileCashVisaInfo,
)
