package com.banking.bankinglibrary.model.request.beans

/**
 * The data of the request for the entitlements a business user holds on its TIN accounts
 * (TINAccountEntitlementsRequest): the FI and the business customer.
 */
class TINAccountEntitlementsInfoObj(val fIID: String, val fICustomerId: String) : BaseInfoObj() {
    init {
        requestType = 1102
    }
}
