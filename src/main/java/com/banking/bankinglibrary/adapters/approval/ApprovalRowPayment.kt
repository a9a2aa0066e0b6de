/*
 * Wraps one payment approval record as a list row that also carries six decision and display
 * flags, and lets the row travel through an Android Parcel. The payment supplies the row's id and
 * approval type. The flags start false and change only through the mark and setShow methods.
 * writeToParcel stores the payment and then the flags, and the Parcel constructor reads them back
 * in the same order, so the two must always change together.
 */
package com.banking.bankinglibrary.adapters.approval

import android.os.Parcel
import android.os.Parcelable

import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.BusinessPaymentApprovalsDataContainer

import approval.ApprovalItem

class ApprovalRowPayment(payment: BusinessPaymentApprovalsDataContainer.Payment?) : ApprovalItem,
    Parcelable {

    /**
     * Nullable so the Parcel constructor can start from null before reading the stored value; the
     * getters fall back when it is null.
     */
    private var mPayment: BusinessPaymentApprovalsDataContainer.Payment? =
        payment
    private var isShowingDialog: Boolean = false
    private var isShowingButtons: Boolean = false
    private var isMarkedForApproval: Boolean = false
    private var isMarkedForDecline: Boolean = false
    private var isMarkedForVIPOnly: Boolean = false
    private var isProcessed: Boolean = false

    /**
     * Delegates to the primary constructor with null, then overwrites each field. A Parcel holds
     * no field names, so a read out of step with writeToParcel would put flag values into the
     * wrong fields.
     */
    constructor(parcel: Parcel) : this(
        null
    ) {
        mPayment = parcel.readParcelable(ApprovalRowPayment::class.java.classLoader)
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isShowingDialog = parcel.readByte() != 0.toByte()
        isShowingButtons = parcel.readByte() != 0.toByte()
        isMarkedForApproval = parcel.readByte() != 0.toByte()
        isMarkedForDecline = parcel.readByte() != 0.toByte()
        isMarkedForVIPOnly = parcel.readByte() != 0.toByte()
        isProcessed = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rows match on approval item id alone and ignore all flags. Kotlin's nullable String equals
     * returns true when both ids are null, so two rows without a payment also match.
     */
    override fun equal(`object`: Any?): Boolean {
        if (this === `object`) return true
        // Comparing runtime classes keeps a payment row from ever equalling a template or user row
        // that has the same id.
        if (`object` == null || javaClass != `object`.javaClass) return false
        val that: ApprovalRowPayment = `object` as ApprovalRowPayment
        return mPayment?.approvalItemId.equals(that.mPayment?.approvalItemId)
    }

    override fun getApprovalItemId(): String {
        return mPayment?.approvalItemId ?: ""
    }

    override fun getApprovalType(): String {
        return mPayment?.approvalType ?: ""
    }

    override fun getCategory(): String {
        return PAYMENT_CATEGORY
    }

    /**
     * Fixed at 0 for every payment row, the same value getType returns; template rows use 1 and
     * user rows use 2.
     */
    override fun getHeaderId(): Long {
        return 0
    }

    override fun getTarget(): Any? {
        return mPayment
    }

    override fun getType(): Int {
        return 0
    }

    /**
     * Hashes the whole payment object, not just the id that equal compares, and gives 0 when no
     * payment is held.
     */
    override fun hashCode(): Int {
        return mPayment?.hashCode() ?: 0
    }

    override fun isMarkedForApproval(): Boolean {
        return isMarkedForApproval
    }

    override fun isMarkedForDecline(): Boolean {
        return isMarkedForDecline
    }

    override fun isMarkedForVIPOnly(): Boolean {
        return isMarkedForVIPOnly
    }

    override fun isProcessed(): Boolean {
        return isProcessed
    }

    override fun isShowingButtons(): Boolean {
        return isShowingButtons
    }

    override fun isShowingDialog(): Boolean {
        return isShowingDialog
    }

    override fun markForApproval(approval: Boolean) {
        this.isMarkedForApproval = approval
    }

    override fun markForDecline(decline: Boolean) {
        this.isMarkedForDecline = decline
    }

    override fun markForProcessed(isProcessed: Boolean) {
        this.isProcessed = isProcessed
    }

    override fun markForVIPOnly(viponly: Boolean) {
        this.isMarkedForVIPOnly = viponly
    }

    override fun setShowButtons(showButtons: Boolean) {
        this.isShowingButtons = showButtons
    }

    override fun setShowDialog(showDialog: Boolean) {
        this.isShowingDialog = showDialog
    }

    /**
     * Sets the layout the Parcel constructor expects: the payment, then dialog, buttons, approval,
     * decline, VIP-only and processed, one byte each.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mPayment, flags)
        parcel.writeByte(if (isShowingDialog()) 1 else 0)
        parcel.writeByte(if (isShowingButtons()) 1 else 0)
        parcel.writeByte(if (isMarkedForApproval()) 1 else 0)
        parcel.writeByte(if (isMarkedForDecline()) 1 else 0)
        parcel.writeByte(if (isMarkedForVIPOnly()) 1 else 0)
        parcel.writeByte(if (isProcessed()) 1 else 0)
    }

    companion object {

        const val PAYMENT_CATEGORY = "PAYMENT"

        /**
         * JvmField turns CREATOR into a static field on the class, which is where Android looks
         * for it when it rebuilds a Parcelable.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApprovalRowPayment> {
            override fun createFromParcel(parcel: Parcel): ApprovalRowPayment {
                return ApprovalRowPayment(parcel)
            }

            override fun newArray(size: Int): Array<ApprovalRowPayment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
