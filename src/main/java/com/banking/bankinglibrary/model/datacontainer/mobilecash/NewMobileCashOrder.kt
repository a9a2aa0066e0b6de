package com.banking.bankinglibrary.model.datacontainer.mobilecash

/** A request for a cash withdrawal code from an enrolled account. */
data class NewMobileCashOrder(
    val accountNumber: String,
    val institutionUserId: String,
    val orderType: MobileCashOrderType,
    val mobileCashCustomerId: String,
    val cibAccountId: String,
)
