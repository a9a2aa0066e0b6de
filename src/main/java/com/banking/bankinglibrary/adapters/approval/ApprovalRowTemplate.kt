/*
 * Wraps one template approval record as a list row with six decision and display flags, and can be
 * written to and rebuilt from an Android Parcel. The template supplies the id and approval type,
 * and the mark and setShow methods update the flags, all of which start false. Parcelling writes
 * the template first and then one byte per flag. The Parcel constructor must read those values in
 * the same order.
 */
package com.banking.bankinglibrary.adapters.approval

import android.os.Parcel
import android.os.Parcelable

import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.BusinessPaymentApprovalsDataContainer

import approval.ApprovalItem

class ApprovalRowTemplate(template: BusinessPaymentApprovalsDataContainer.Template?) :
    ApprovalItem, Parcelable {

    /**
     * Null until the Parcel constructor reads the stored template, and null whenever the row was
     * built without one; getters substitute a fallback in that case.
     */
    private var mTemplate: BusinessPaymentApprovalsDataContainer.Template? =
        template
    private var isShowingDialog: Boolean = false
    private var isShowingButtons: Boolean = false
    private var isMarkedForApproval: Boolean = false
    private var isMarkedForDecline: Boolean = false
    private var isMarkedForVIPOnly: Boolean = false
    private var isProcessed: Boolean = false

    /**
     * Calls the primary constructor with null, then restores the template and the six flags in the
     * exact order writeToParcel wrote them; changing one side alone shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        null
    ) {
        mTemplate = parcel.readParcelable(ApprovalRowTemplate::class.java.classLoader)
        // A byte of 1 becomes true and 0 becomes false, since each flag was written as a single
        // byte.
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
     * Equality depends only on the template's approval item id, so flag differences never matter.
     * If both rows lack a template, both ids are null and Kotlin's null-aware equals reports a
     * match.
     */
    override fun equal(`object`: Any?): Boolean {
        if (this === `object`) return true
        // The exact-class check means a template row and a payment or user row with the same id
        // still differ.
        if (`object` == null || javaClass != `object`.javaClass) return false
        val that: ApprovalRowTemplate = `object` as ApprovalRowTemplate
        return mTemplate?.approvalItemId.equals(that.mTemplate?.approvalItemId)
    }

    override fun getApprovalItemId(): String {
        // Yields an empty string rather than null when no template is present.
        return mTemplate?.approvalItemId ?: ""
    }

    override fun getApprovalType(): String {
        return mTemplate?.approvalType ?: ""
    }

    override fun getCategory(): String {
        return TEMPLATE_CATEGORY
    }

    /**
     * Every template row reports 1 here and from getType, between the payment rows' 0 and the user
     * rows' 2.
     */
    override fun getHeaderId(): Long {
        return 1
    }

    override fun getTarget(): Any? {
        return mTemplate
    }

    override fun getType(): Int {
        return 1
    }

    /**
     * Uses the full template's hash instead of its id, with 0 standing in when no template is
     * held.
     */
    override fun hashCode(): Int {
        return mTemplate?.hashCode() ?: 0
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
     * Writes the template, then the dialog, buttons, approval, decline, VIP-only and processed
     * flags as 1 or 0, the order the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mTemplate, flags)
        parcel.writeByte(if (isShowingDialog()) 1 else 0)
        parcel.writeByte(if (isShowingButtons()) 1 else 0)
        parcel.writeByte(if (isMarkedForApproval()) 1 else 0)
        parcel.writeByte(if (isMarkedForDecline()) 1 else 0)
        parcel.writeByte(if (isMarkedForVIPOnly()) 1 else 0)
        parcel.writeByte(if (isProcessed()) 1 else 0)
    }

    companion object {

        const val TEMPLATE_CATEGORY = "TEMPLATE"

        /**
         * Android rebuilds Parcelables through a static field named CREATOR; JvmField puts this
         * object there.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApprovalRowTemplate> {
            override fun createFromParcel(parcel: Parcel): ApprovalRowTemplate {
                return ApprovalRowTemplate(parcel)
            }

            override fun newArray(size: Int): Array<ApprovalRowTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
