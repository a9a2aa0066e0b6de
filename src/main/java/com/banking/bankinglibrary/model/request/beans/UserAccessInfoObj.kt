package com.banking.bankinglibrary.model.request.beans

/**
 * The data of the request for the users of a business customer (UserAccessRequest): the FI and
 * the business customer.
 */
class UserAccessInfoObj(val fIID: String, val fICustomerId: String) : BaseInfoObj() {
    init {
        requestType = 1104
    }
}
