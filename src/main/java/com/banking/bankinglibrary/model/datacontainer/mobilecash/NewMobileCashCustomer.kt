package com.banking.bankinglibrary.model.datacontainer.mobilecash

/** A customer record to create at the mobile cash service. */
data class NewMobileCashCustomer(val institutionUserId: String)
