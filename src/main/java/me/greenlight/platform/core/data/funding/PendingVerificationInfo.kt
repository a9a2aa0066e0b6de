/*
 * Describes one funding account that is waiting for deposit verification. Gson reads it from JSON,
 * and it is passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order with the same types, or
 * every later field reads wrong.
 */
package me.greenlight.platform.core.data.funding

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * accountHolder also accepts a bank_name key in place of account_holder.
 */
data class PendingVerificationInfo(
    @SerializedName("account_id")
    val id: Int,
    @SerializedName("account_type")
    val type: String,
    @SerializedName(
        "account_holder",
        alternate = ["bank_name"]
    )
    val accountHolder: String,
    @SerializedName("account_expiration")
    val accountExpiration: String,
    @SerializedName("account_last4")
    val accountLast4: String,
    @SerializedName("businessDaysToDeposit")
    val businessDaysToDeposit: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("created_by_id")
    val createdById: Int?,
): Parcelable{
    companion object {
        const val TYPE_DEBIT = "debit"
        const val TYPE_ACH = "ach"

        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable runtime looks
         * up by that exact name.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<PendingVerificationInfo> {
            override fun createFromParcel(parcel: Parcel): PendingVerificationInfo {
                // Reads fields in the order writeToParcel wrote them. An int flag tells whether
                // createdById follows.
                return PendingVerificationInfo(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<PendingVerificationInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeString(this.type)
        parcel.writeString(this.accountHolder)
        parcel.writeString(this.accountExpiration)
        parcel.writeString(this.accountLast4)
        parcel.writeInt(this.businessDaysToDeposit)
        parcel.writeString(this.message)
        // Nullable ints have no direct parcel form, so a presence flag comes first. For example,
        // createdById 42 writes 1 and then 42, while null writes only 0, and the reader then skips
        // the second read.
        parcel.writeInt(if (this.createdById == null) 0 else 1)
        this.createdById?.let(parcel::writeInt)
    }
}
