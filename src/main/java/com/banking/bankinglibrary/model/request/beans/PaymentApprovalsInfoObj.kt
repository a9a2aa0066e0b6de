package com.banking.bankinglibrary.model.request.beans

/**
 * The data of the request for the business approvals waiting for the approver
 * (PaymentApprovalsRequest): the FI and the business customer.
 */
class PaymentApprovalsInfoObj(val fIID: String, val fICustomerId: String) : BaseInfoObj() {
    init {
        requestType = 1103
    }
}
