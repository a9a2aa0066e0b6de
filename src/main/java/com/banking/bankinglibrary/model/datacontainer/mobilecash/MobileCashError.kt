package com.banking.bankinglibrary.model.datacontainer.mobilecash

/** The error body the mobile cash service returns. */
data class MobileCashError(
    val errorCode: MobileCashErrorCode,
    val message: String,
)
