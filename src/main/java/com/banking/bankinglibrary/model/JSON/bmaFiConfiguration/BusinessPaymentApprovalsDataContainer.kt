package com.banking.bankinglibrary.model.JSON.bmaFiConfiguration

import android.os.Parcelable
import approval.ApprovalItem
import com.banking.bankinglibrary.adapters.approval.ApprovalRowPayment
import com.banking.bankinglibrary.adapters.approval.ApprovalRowTemplate
import com.banking.bankinglibrary.adapters.approval.ApprovalRowUser
import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import kotlinx.parcelize.Parcelize

/**
 * The business approvals list: payments, templates and users waiting for the approver. Each entry
 * is identified by its approval item id and carries its approval type.
 */
class BusinessPaymentApprovalsDataContainer : BaseDataContainer() {

    /** The entries waiting for the approver, in the server's order; null when the reply has none. */
    var approvals: List<Approval>? = null

    /** The approval types whose approval or decline the server confirms out of band. */
    var oobApprovalTypes: List<String>? = null

    /** One entry of the reply: its category (PAYMENT, TEMPLATE or USER) picks the row it is shown in. */
    class Approval {
        var approvalItemId: String? = null
        var approvalType: String? = null
        var category: String? = null
        /** The entry's description, one detail a line. */
        var description: String? = null

        /** Set by [setOOBActions]: the approval is confirmed out of band (else by token only). */
        @Transient
        var oobAction: Boolean = false

        /** Set by [parseDescription]: the description's non-blank lines, trimmed. */
        @Transient
        var descriptionLines: List<String> = emptyList()
    }

    /** Marks each entry whose approval type the server confirms out of band. */
    fun setOOBActions() {
        approvals?.forEach { it.oobAction = oobApprovalTypes?.contains(it.approvalType) == true }
    }

    /** Splits each entry's description into its lines. */
    fun parseDescription() {
        approvals?.forEach { approval ->
            approval.descriptionLines = approval.description?.lines()?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
        }
    }

    /**
     * The list rows of the entries: a payment, template or user row by category (an entry of
     * another category is left out); an entry not confirmed out of band is marked token-only.
     */
    fun getApprovalItems(): List<ApprovalItem> = approvals.orEmpty().mapNotNull { approval ->
        val item: ApprovalItem? = when (approval.category) {
            ApprovalRowPayment.PAYMENT_CATEGORY -> ApprovalRowPayment(Payment(approval.approvalItemId, approval.approvalType))
            ApprovalRowTemplate.TEMPLATE_CATEGORY -> ApprovalRowTemplate(Template(approval.approvalItemId, approval.approvalType))
            ApprovalRowUser.USER_CATEGORY -> ApprovalRowUser(User(approval.approvalItemId, approval.approvalType))
            else -> null
        }
        item?.markForVIPOnly(!approval.oobAction)
        item
    }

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
