package com.banking.bankinglibrary.model.datacontainer.RDC

/** An account of the remote deposits reply: its name, number and available balance. */
class RDCAccountDetails(
    val name: String? = null,
    val number: String? = null,
    val balance: Double = 0.0
)
