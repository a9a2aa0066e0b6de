package com.banking.bankinglibrary.model.datacontainer.mobilecash

/** An account to enrol for mobile cash (cardless ATM withdrawals). */
data class NewMobileCashAccount(
    val customerId: String,
    val institutionUserId: String,
    val accountNumber: String,
    val additionalInfo: MobileCashVisaInfo,
)
