package com.banking.bankinglibrary.model.JSON.bmaFiConfiguration

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer

/** The number of business approvals waiting for the approver. */
class BusinessApprovalCountDataContainer : BaseDataContainer() {
    var approvalsTotalCount: String? = null
}
