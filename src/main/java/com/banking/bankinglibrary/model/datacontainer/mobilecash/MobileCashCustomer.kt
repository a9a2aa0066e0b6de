package com.banking.bankinglibrary.model.datacontainer.mobilecash

/** The user's customer record at the mobile cash service. */
data class MobileCashCustomer(
    val id: String,
    val institutionUserId: String,
)
