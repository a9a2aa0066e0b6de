package com.banking.bankinglibrary.model.JSON.bmaFiConfiguration

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer

/** The reply to approving or declining business approvals: success, else the server's error. */
class BusinessApprovalDeclineDataContainer : BaseDataContainer() {
    var isSuccess: Boolean = false
    var errorCode: String? = null
    var errorMessage: String? = null
}
