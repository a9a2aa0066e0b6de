package approval

import android.os.Parcelable

/**
 * One row of the business approvals list (a payment, template or user waiting for approval) and
 * the choices the approver has marked on it.
 */
interface ApprovalItem : Parcelable {
    fun equal(`object`: Any?): Boolean

    fun getApprovalItemId(): String

    fun getApprovalType(): String

    fun getCategory(): String

    fun getHeaderId(): Long

    fun getTarget(): Any?

    fun getType(): Int

    fun isMarkedForApproval(): Boolean

    fun isMarkedForDecline(): Boolean

    fun isMarkedForVIPOnly(): Boolean

    fun isProcessed(): Boolean

    fun isShowingButtons(): Boolean

    fun isShowingDialog(): Boolean

    fun markForApproval(approval: Boolean)

    fun markForDecline(decline: Boolean)

    fun markForProcessed(isProcessed: Boolean)

    fun markForVIPOnly(viponly: Boolean)

    fun setShowButtons(showButtons: Boolean)

    fun setShowDialog(showDialog: Boolean)
}
