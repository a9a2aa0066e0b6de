/*
 * Holds one wallet's account state, read from JSON through Gson's SerializedName keys, and lets it
 * travel between Android components as a Parcelable. writeToParcel flattens every field into the
 * parcel in a fixed order, and the nested Creator reads them back in exactly that order to rebuild
 * the object. Nullable numbers, flags and the enum are written behind a 1/0 presence marker, while
 * BigDecimal and Date values go through Java serialization, which carries null by itself. Any
 * field that is added, removed or reordered must change both methods together, or later reads pick
 * up the wrong values.
 */
package me.greenlight.platform.core.data.wallet

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import me.greenlight.platform.core.data.AutoFundingType
import com.google.gson.annotations.SerializedName

data class Wallet(
    @SerializedName("id")
    val id: Int,

    @SerializedName("balance")
    val balance: BigDecimal,

    @SerializedName("billing_address_approved")
    val billingAddressApproved: Boolean,

    @SerializedName("has_debit")
    val hasDebit: Boolean,

    @SerializedName("can_change_debit")
    val canChangeDebit: Boolean,

    @SerializedName("has_checking")
    val hasChecking: Boolean,

    @SerializedName("valid_default_ach_funding_account_id")
    val validDefaultAchFundingAccountId: Int?,

    @SerializedName("valid_default_instant_funding_account_id")
    val validDefaultInstantFundingAccountId: Int?,

    @SerializedName("max_allowed_ach_accounts")
    val maxAllowedAchAccounts: Int?,

    @SerializedName("max_allowed_debit_cards")
    val maxAllowedDebitCards: Int?,

    @SerializedName("has_approval_to_edit_instant_funding")
    val hasApprovalToEditInstantFunding: Boolean?,

    @SerializedName("autofunding_amount")
    val autoFundingAmount: BigDecimal?,

    @SerializedName("autofunding_below")
    val autoFundingBelow: BigDecimal?,

    @SerializedName("autofunding_type")
    val autoFundingType: AutoFundingType?,

    @SerializedName("is_instant_ach_enabled")
    val isInstantAchEnabled: Boolean?,

    @SerializedName("failed_debit_card_save_attempts")
    val failedDebitCardSaveAttempts: Int?,

    @SerializedName("is_eligible_for_debit_slot_increase")
    val isEligibleForDebitSlotIncrease: Boolean?,

    @SerializedName("created_at")
    val createdAt: Date?,

    @SerializedName("updated_at")
    val updatedAt: Date?
) : Parcelable {

    /**
     * Instant funding is editable unless the approval flag is explicitly false.
     */
    val canEditInstantFunding: Boolean
        get() = hasApprovalToEditInstantFunding ?: true

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Booleans are stored as ints, 1 for true and 0 for false, because the reader turns any
    // nonzero int back into true.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeSerializable(balance)
        out.writeInt(if (billingAddressApproved) 1 else 0)
        out.writeInt(if (hasDebit) 1 else 0)
        out.writeInt(if (canChangeDebit) 1 else 0)
        out.writeInt(if (hasChecking) 1 else 0)
        // A nullable field writes a marker first. For example, an ACH account id of 42 writes 1
        // then 42, while null writes only 0, so the reader sees 0, skips the value read and stays
        // aligned with the next field.
        if (validDefaultAchFundingAccountId != null) {
            out.writeInt(1)
            out.writeInt(validDefaultAchFundingAccountId)
        } else {
            out.writeInt(0)
        }
        if (validDefaultInstantFundingAccountId != null) {
            out.writeInt(1)
            out.writeInt(validDefaultInstantFundingAccountId)
        } else {
            out.writeInt(0)
        }
        if (maxAllowedAchAccounts != null) {
            out.writeInt(1)
            out.writeInt(maxAllowedAchAccounts)
        } else {
            out.writeInt(0)
        }
        if (maxAllowedDebitCards != null) {
            out.writeInt(1)
            out.writeInt(maxAllowedDebitCards)
        } else {
            out.writeInt(0)
        }
        // A present nullable Boolean takes two ints, the marker 1 and then 1 or 0 for its value,
        // while null takes the single 0.
        if (hasApprovalToEditInstantFunding != null) {
            out.writeInt(1)
            out.writeInt(if (hasApprovalToEditInstantFunding) 1 else 0)
        } else {
            out.writeInt(0)
        }
        // writeSerializable accepts null, so these amounts need no marker, and the reader casts
        // them to BigDecimal? to allow it.
        out.writeSerializable(autoFundingAmount)
        out.writeSerializable(autoFundingBelow)

        if (autoFundingType != null) {
            out.writeInt(1)
            // The enum is stored by its constant name and rebuilt with valueOf, so renaming a
            // constant makes reading an older parcel throw.
            out.writeString(autoFundingType.name)
        } else {
            out.writeInt(0)
        }

        if (isInstantAchEnabled != null) {
            out.writeInt(1)
            out.writeInt(if (isInstantAchEnabled) 1 else 0)
        } else {
            out.writeInt(0)
        }

        if (failedDebitCardSaveAttempts != null) {
            out.writeInt(1)
            out.writeInt(failedDebitCardSaveAttempts)
        } else {
            out.writeInt(0)
        }

        if (isEligibleForDebitSlotIncrease != null) {
            out.writeInt(1)
            out.writeInt(if (isEligibleForDebitSlotIncrease) 1 else 0)
        } else {
            out.writeInt(0)
        }

        // Dates travel as serialized objects and come back as the same instant or as null.
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
    }

    class Creator : Parcelable.Creator<Wallet> {
        override fun createFromParcel(parcel: Parcel): Wallet {
            // Arguments are evaluated top to bottom, which matches the write order. Inside each if
            // expression the marker is read before the value, so a missing value consumes one int
            // and a present one consumes two. balance is cast to a non-null BigDecimal because it
            // is always written from a non-null property.
            return Wallet(
                id = parcel.readInt(),
                balance = parcel.readSerializable() as BigDecimal,
                billingAddressApproved = parcel.readInt() != 0,
                hasDebit = parcel.readInt() != 0,
                canChangeDebit = parcel.readInt() != 0,
                hasChecking = parcel.readInt() != 0,
                validDefaultAchFundingAccountId =
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                validDefaultInstantFundingAccountId =
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                maxAllowedAchAccounts =
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                maxAllowedDebitCards =
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                hasApprovalToEditInstantFunding =
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                autoFundingAmount = parcel.readSerializable() as BigDecimal?,
                autoFundingBelow = parcel.readSerializable() as BigDecimal?,
                autoFundingType =
                    if (parcel.readInt() != 0) AutoFundingType.valueOf(parcel.readString()!!) else null,
                isInstantAchEnabled =
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                failedDebitCardSaveAttempts =
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                isEligibleForDebitSlotIncrease =
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                createdAt = parcel.readSerializable() as Date?,
                updatedAt = parcel.readSerializable() as Date?
            )
        }

        /**
         * Gives the framework a typed array of nulls when it unparcels arrays of wallets.
         */
        override fun newArray(size: Int): Array<Wallet?> {
            return arrayOfNulls(size)
        }
    }

    // Android finds the creator through a static field named CREATOR. JvmField exposes the
    // property as that plain static field instead of a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wallet> = Creator()
    }
}
