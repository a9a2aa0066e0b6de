package com.banking.bankinglibrary.model.request.beans

/**
 * The data of the request for a business user's TIN accounts (TINAccountsRequest): the FI and the
 * business customer whose accounts are asked for.
 */
class TINAccountsInfoObj(val fIID: String, val fICustomerId: String) : BaseInfoObj() {
    init {
        requestType = 1101
    }
}
