package com.banking.bankinglibrary.model.request

import com.banking.bankinglibrary.model.request.beans.BaseInfoObj

/**
 * The data of the request for the remote deposits (RDCGetRemoteDepositsRequest): the business
 * location (TIN account) a business user deposits for; unused for a retail user.
 */
class RDCGetRemoteDepositsInfoObj(val productUserGuid: String?) : BaseInfoObj() {
    init {
        requestType = 1107
    }
}
