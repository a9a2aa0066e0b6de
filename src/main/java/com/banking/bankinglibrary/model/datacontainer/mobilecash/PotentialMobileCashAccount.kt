package com.banking.bankinglibrary.model.datacontainer.mobilecash

import mobilecash.AccountMapper

/** An account of the user sent to be checked for mobile cash eligibility. */
data class PotentialMobileCashAccount(
    val account: AccountMapper.AccountInfo,
    val additionalInfo: MobileCashVisaInfo,
)
