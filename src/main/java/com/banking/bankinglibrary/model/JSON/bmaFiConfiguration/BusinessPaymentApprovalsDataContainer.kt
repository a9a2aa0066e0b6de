package com.banking.bankinglibrary.model.JSON.bmaFiConfiguration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The business approvals list: payments, templates and users waiting for the approver. Each entry
 * is identified by its approval item id and carries its approval type.
 */
class BusinessPaymentApprovalsDataContainer {

    @Parcelize
    data class Payment(
        val approvalItemId: String? = null,
        val approvalType: String? = null,
    ) : Parcelable

    @Parcelize
    data class Template(
        val approvalItemId: String? = null,
        val approvalType: String? = null,
    ) : Parcelable

    @Parcelize
    data class User(
        val approvalItemId: String? = null,
        val approvalType: String? = null,
    ) : Parcelable
}
