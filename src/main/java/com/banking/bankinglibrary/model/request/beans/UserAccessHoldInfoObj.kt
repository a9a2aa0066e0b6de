package com.banking.bankinglibrary.model.request.beans

/**
 * The data of the request that puts a business user on hold (UserAccessHoldRequest): the FI, the
 * business customer and the user.
 */
class UserAccessHoldInfoObj(val fIID: String, val fICustomerId: String, val userId: String) : BaseInfoObj() {
    init {
        requestType = 1105
    }
}
