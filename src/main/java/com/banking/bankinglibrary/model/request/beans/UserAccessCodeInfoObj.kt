package com.banking.bankinglibrary.model.request.beans

/**
 * The data of the request for a business user's new access code (UserAccessCodeRequest): the FI,
 * the signed-in user's id at the server and the user.
 */
class UserAccessCodeInfoObj(val fIID: String, val authId: String, val userId: String) : BaseInfoObj() {
    init {
        requestType = 1106
    }
}
