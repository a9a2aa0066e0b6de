package com.banking.bankinglibrary.model.datacontainer.mobilecash

import java.util.Date

/** A cash withdrawal order; its access code is valid until accessCodeExpiresTimeUtc. */
data class MobileCashOrder(
    val id: String,
    val accessCodeExpiresTimeUtc: Date,
    val orderStatus: MobileCashOrderStatus,
)
