/*
 * Wraps one user approval record as a list row holding six flags for the decision and the row's
 * dialog and buttons, and supports Android Parcel round trips. Id and approval type come from the
 * user record; the flags begin false and change through the mark and setShow methods.
 * writeToParcel emits the user record and then six bytes. The Parcel constructor consumes them in
 * matching order, so both must be edited together.
 */
package com.banking.bankinglibrary.adapters.approval

import android.os.Parcel
import android.os.Parcelable

import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.BusinessPaymentApprovalsDataContainer

import approval.ApprovalItem

class ApprovalRowUser(user: BusinessPaymentApprovalsDataContainer.User?) : ApprovalItem, Parcelable {

    /**
     * Starts null in the Parcel constructor path until the stored user record is read; getters
     * guard against null.
     */
    private var mUser: BusinessPaymentApprovalsDataContainer.User? =
        user
    private var isShowingDialog: Boolean = false
    private var isShowingButtons: Boolean = false
    private var isMarkedForApproval: Boolean = false
    private var isMarkedForDecline: Boolean = false
    private var isMarkedForVIPOnly: Boolean = false
    private var isProcessed: Boolean = false

    /**
     * Runs the primary constructor with null, then restores the user record and flags in
     * writeToParcel's order. A mismatch in that order would silently swap flag values between
     * fields.
     */
    constructor(parcel: Parcel) : this(
        null
    ) {
        mUser = parcel.readParcelable(ApprovalRowUser::class.java.classLoader)
        // Nonzero means true, pairing with the 1 or 0 byte written per flag.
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
     * Two rows are equal when their user approval item ids are equal, regardless of flags. Null
     * ids on both sides count as equal under Kotlin's nullable equals, as happens when neither row
     * holds a user.
     */
    override fun equal(`object`: Any?): Boolean {
        if (this === `object`) return true
        // Requiring the same runtime class stops a user row from matching a payment or template
        // row with the same id.
        if (`object` == null || javaClass != `object`.javaClass) return false
        val that: ApprovalRowUser = `object` as ApprovalRowUser
        return mUser?.approvalItemId.equals(that.mUser?.approvalItemId)
    }

    override fun getApprovalItemId(): String {
        // Returns an empty string instead of null when no user record is held.
        return mUser?.approvalItemId ?: ""
    }

    override fun getApprovalType(): String {
        return mUser?.approvalType ?: ""
    }

    override fun getCategory(): String {
        return USER_CATEGORY
    }

    /**
     * User rows always report 2 here and from getType; payment rows use 0 and template rows use 1.
     */
    override fun getHeaderId(): Long {
        return 2
    }

    override fun getTarget(): Any? {
        return mUser
    }

    override fun getType(): Int {
        return 2
    }

    /**
     * Hashes the full user record, not the id that equal compares, falling back to 0 when it is
     * null.
     */
    override fun hashCode(): Int {
        return mUser?.hashCode() ?: 0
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
     * The user record goes first, then one byte each for dialog, buttons, approval, decline,
     * VIP-only and processed, matching the constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mUser, flags)
        parcel.writeByte(if (isShowingDialog()) 1 else 0)
        parcel.writeByte(if (isShowingButtons()) 1 else 0)
        parcel.writeByte(if (isMarkedForApproval()) 1 else 0)
        parcel.writeByte(if (isMarkedForDecline()) 1 else 0)
        parcel.writeByte(if (isMarkedForVIPOnly()) 1 else 0)
        parcel.writeByte(if (isProcessed()) 1 else 0)
    }

    companion object {

        const val USER_CATEGORY = "USER"

        /**
         * As a JvmField, CREATOR becomes the static field Android reads to recreate an
         * ApprovalRowUser from a Parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ApprovalRowUser> {
            override fun createFromParcel(parcel: Parcel): ApprovalRowUser {
                return ApprovalRowUser(parcel)
            }

            override fun newArray(size: Int): Array<ApprovalRowUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
