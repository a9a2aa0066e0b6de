package com.banking.bankinglibrary.model.request.beans

/**
 * The data of the request that approves or declines a business approval (ApprovalDeclineRequest):
 * the FI, the business customer, the approval and the confirmation it was given (the out-of-band
 * transaction and state handle, or the VIP token).
 */
class ApprovalDeclineInfoObj(
    val fIID: String,
    val fICustomerId: String,
    val approvalItemId: String,
    val approve: Boolean,
    val trnxId: String?,
    val stateHandle: String?,
    val vipToken: String?,
) : BaseInfoObj() {
    init {
        requestType = 1124
    }
}
