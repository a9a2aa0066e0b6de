/*
 * Models one funding card or wallet account that Gson fills from JSON keys, which are snake_case
 * except businessDaysToDeposit. The model also travels between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order and the nested Creator reads them back in that
 * same order. Booleans travel as 1/0 ints, and nullable Ints add a presence flag.
 * isPartnerPaymentMode sorts accounts by their type string.
 */
package me.greenlight.platform.core.data.funding

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DebitAccountInfo(

    @SerializedName("id")
    val id: Int,

    @SerializedName("number_mask")
    val numberMask: String = "",

    @SerializedName("expiration")
    val expiration: String = "",

    @SerializedName("type")
    val type: String,

    @SerializedName("is_canceled")
    val isCanceled: Boolean,

    @SerializedName("is_pending")
    val isPending: Boolean,

    @SerializedName("is_default")
    val isDefault: Boolean,

    @SerializedName("is_overall_default")
    val isOverallDefault: Boolean,

    @SerializedName("is_instant")
    val isInstant: Boolean,

    @SerializedName("upgrade_supported")
    val isUpgradeSupported: Boolean,

    @SerializedName("created_by_id")
    val createdById: Int?,

    @SerializedName("is_expired")
    val isExpired: Boolean,

    @SerializedName("message")
    val message: String?,

    @SerializedName("wallet_user_identifier")
    val walletUserIdentifier: String?,

    @SerializedName("businessDaysToDeposit")
    val businessDaysToDeposit: Int?,

    @SerializedName("pending_amount_loaded")
    val pendingAmountLoaded: String?

) : Parcelable {

    /**
     * True when type equals "paypal" or "venmo" ignoring case, so "PayPal" or "VENMO" returns
     * true, while "visa" or an empty type returns false.
     */
    fun isPartnerPaymentMode(): Boolean {
        return listOf(PAYPAL, VENMO).any { type.equals(it, true) }
    }

    /**
     * Any change to the order or count of writes here must be mirrored in
     * Creator.createFromParcel, or every later field is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(numberMask)
            writeString(expiration)
            writeString(type)
            writeInt(if (isCanceled) 1 else 0)
            writeInt(if (isPending) 1 else 0)
            writeInt(if (isDefault) 1 else 0)
            writeInt(if (isOverallDefault) 1 else 0)
            writeInt(if (isInstant) 1 else 0)
            writeInt(if (isUpgradeSupported) 1 else 0)
            // For example, createdById = 7 writes 1 then 7, while null writes a single 0 with no
            // value slot after it.
            createdById?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeInt(if (isExpired) 1 else 0)
            writeString(message)
            writeString(walletUserIdentifier)
            businessDaysToDeposit?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(pendingAmountLoaded)
        }
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each read consumes the next slot written by writeToParcel, so the argument order here must
     * match it exactly.
     */
    class Creator : Parcelable.Creator<DebitAccountInfo> {
        // Nullable Ints are stored as a presence flag followed by the value
        override fun createFromParcel(parcel: Parcel): DebitAccountInfo = DebitAccountInfo(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        /**
         * Returns an array of the requested size with every element null.
         */
        override fun newArray(size: Int): Array<DebitAccountInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DebitAccountInfo> = Creator()

        /**
         * These values are lowercase, but isPartnerPaymentMode matches them ignoring case.
         */
        const val PAYPAL = "paypal"
        const val VENMO = "venmo"
    }
}
