package com.banking.bankinglibrary.model.datacontainer.mobilecash

/** Card-network details sent with a mobile cash account: the account's routing number. */
data class MobileCashVisaInfo(val routingNumber: String?)
