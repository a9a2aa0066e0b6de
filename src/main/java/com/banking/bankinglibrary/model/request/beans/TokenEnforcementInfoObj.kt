package com.banking.bankinglibrary.model.request.beans

/**
 * The data of the company's token enforcement request (TokenEnforcementRequest): the FI and the
 * company.
 */
class TokenEnforcementInfoObj(val fIID: String, val companyId: String) : BaseInfoObj() {
    init {
        requestType = 1123
    }
}
