/*
 * Holds one funding request record that Gson fills from JSON using the snake_case names, and that
 * Android can pass between components as a Parcelable. writeToParcel flattens the fields into one
 * fixed sequence, and Creator.createFromParcel reads that sequence back in the same order, so the
 * two methods must always change together. Nullable ints, booleans, enums and the comment list get
 * a 1/0 presence flag before their value. Strings and Serializable values such as BigDecimal and
 * Date rely on the parcel's own null handling. The static CREATOR is the entry point Android uses
 * to rebuild instances.
 */
package me.greenlight.platform.core.data.funding

import android.os.Parcel
import android.os.Parcelable
import me.greenlight.platform.core.data.RequestType
import me.greenlight.platform.core.data.rules.SpendingRuleComment
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

/**
 * Every constructor parameter has a null default, so Kotlin also generates a no-argument
 * constructor. Gson can therefore build the object and leave any key missing from the JSON as
 * null.
 */
data class FundingRequest(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("card_id") val cardId: Int? = null,
    @field:SerializedName("funding_rule_id") val fundingRuleId: Int? = null,
    @field:SerializedName("child_funding_request_id") val childFundingRequestId: Int? = null,
    @field:SerializedName("amount") val amount: BigDecimal? = null,
    @field:SerializedName("fee") val fee: BigDecimal? = null,
    @field:SerializedName("request_date") val requestDate: Date? = null,
    @field:SerializedName("fulfilled_date") val fulfilledDate: Date? = null,
    @field:SerializedName("did_change_funding_amount") val didChangeFundingAmount: Boolean? = null,
    @field:SerializedName("state") val state: FundingRequestState? = null,
    @field:SerializedName("wallet_funding_type") val walletFundingType: WalletFundingType? = null,
    @field:SerializedName("request_type") val requestType: RequestType? = null,
    @field:SerializedName("request_initiator_id") val requestInitiatorId: Int? = null,
    @field:SerializedName("created_at") val createdAt: Date? = null,
    @field:SerializedName("updated_at") val updatedAt: Date? = null,
    @field:SerializedName("anticipated_fullfillment_date") val anticipatedFullfillmentDate: Date? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("message_details") val messageDetails: String? = null,
    @field:SerializedName("message_line") val messageLine: String? = null,
    @field:SerializedName("source_line") val sourceLine: String? = null,
    @field:SerializedName("is_wallet_funding_instant_ach") val isWalletFundingInstantAch: Boolean? = null,
    @field:SerializedName("instant_funding_account_id") val instantFundingAccountId: Int? = null,
    @field:SerializedName("funding_destination") val fundingDestination: String? = null,
    @field:SerializedName("funding_source") val fundingSource: String? = null,
    @field:SerializedName("funding_clearance_date") val fundingClearanceDate: Date? = null,
    @field:SerializedName("comments") val comments: List<SpendingRuleComment?>? = null,
    @field:SerializedName("transaction_type") val transactionType: String? = null,
    @field:SerializedName("status") val status: String? = null
) : Parcelable {
    // Returns 0 because no field writes a file descriptor into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes here is the wire format; createFromParcel must read the same fields in
    // exactly the same order.
    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Presence flag pattern: id = 42 writes 1 then 42, while null writes only 0. The reader
        // therefore has to read the flag before it knows whether a value follows.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        if (cardId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cardId)
        }
        if (fundingRuleId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fundingRuleId)
        }
        if (childFundingRequestId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(childFundingRequestId)
        }
        // writeSerializable accepts null itself, so these fields need no presence flag. BigDecimal
        // goes through Java serialization, which keeps both its value and its scale.
        out.writeSerializable(amount)
        out.writeSerializable(fee)
        out.writeSerializable(requestDate)
        out.writeSerializable(fulfilledDate)
        if (didChangeFundingAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A Boolean takes two ints: true writes 1,1, false writes 1,0 and null writes a single
            // 0.
            out.writeInt(if (didChangeFundingAmount) 1 else 0)
        }
        if (state == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Enums travel by constant name. When reading, valueOf throws IllegalArgumentException
            // if no constant has that name.
            out.writeString(state.name)
        }
        if (walletFundingType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(walletFundingType.name)
        }
        if (requestType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(requestType.name)
        }
        if (requestInitiatorId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(requestInitiatorId)
        }
        out.writeSerializable(createdAt)
        out.writeSerializable(updatedAt)
        out.writeSerializable(anticipatedFullfillmentDate)
        // writeString accepts null, and readString returns it as null, so plain strings carry no
        // flag.
        out.writeString(message)
        out.writeString(messageDetails)
        out.writeString(messageLine)
        out.writeString(sourceLine)
        if (isWalletFundingInstantAch == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isWalletFundingInstantAch) 1 else 0)
        }
        if (instantFundingAccountId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(instantFundingAccountId)
        }
        out.writeString(fundingDestination)
        out.writeString(fundingSource)
        out.writeSerializable(fundingClearanceDate)
        // The list is written as a flag, then its size, then one flag per element followed by that
        // element's own data. For example, [c, null] writes 1, 2, 1, the bytes of c, then 0.
        if (comments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(comments.size)
            comments.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    // Writes the comment's fields inline; the reader relies on
                    // SpendingRuleComment.CREATOR to consume exactly these bytes so later fields
                    // stay aligned.
                    it.writeToParcel(out, flags)
                }
            }
        }
        out.writeString(transactionType)
        out.writeString(status)
    }

    class Creator : Parcelable.Creator<FundingRequest> {
        override fun createFromParcel(parcel: Parcel): FundingRequest {
            // The first readInt consumes the presence flag; the second readInt runs only when the
            // flag is nonzero.
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val cardId = if (parcel.readInt() == 0) null else parcel.readInt()
            val fundingRuleId = if (parcel.readInt() == 0) null else parcel.readInt()
            val childFundingRequestId = if (parcel.readInt() == 0) null else parcel.readInt()
            // readSerializable returns Serializable, so the value is cast back; a null that was
            // written comes back as null.
            val amount = parcel.readSerializable() as BigDecimal?
            val fee = parcel.readSerializable() as BigDecimal?
            val requestDate = parcel.readSerializable() as Date?
            val fulfilledDate = parcel.readSerializable() as Date?
            val didChangeFundingAmount = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // A flag of 1 means writeToParcel wrote a non-null name, so the !! fails only on a
            // parcel whose layout differs from the one written here.
            val state = if (parcel.readInt() == 0) null else FundingRequestState.valueOf(parcel.readString()!!)
            val walletFundingType = if (parcel.readInt() == 0) null else WalletFundingType.valueOf(parcel.readString()!!)
            val requestType = if (parcel.readInt() == 0) null else RequestType.valueOf(parcel.readString()!!)
            val requestInitiatorId = if (parcel.readInt() == 0) null else parcel.readInt()
            val createdAt = parcel.readSerializable() as Date?
            val updatedAt = parcel.readSerializable() as Date?
            val anticipatedFullfillmentDate = parcel.readSerializable() as Date?
            val message = parcel.readString()
            val messageDetails = parcel.readString()
            val messageLine = parcel.readString()
            val sourceLine = parcel.readString()
            val isWalletFundingInstantAch = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val instantFundingAccountId = if (parcel.readInt() == 0) null else parcel.readInt()
            val fundingDestination = parcel.readString()
            val fundingSource = parcel.readString()
            val fundingClearanceDate = parcel.readSerializable() as Date?
            val comments = if (parcel.readInt() == 0) {
                null
            } else {
                // The size is read before the elements so the ArrayList can be allocated at full
                // capacity. A size of 0 yields an empty list, which is not the same as null.
                val size = parcel.readInt()
                val list = ArrayList<SpendingRuleComment?>(size)
                repeat(size) {
                    list.add(
                        if (parcel.readInt() == 0) null else SpendingRuleComment.CREATOR.createFromParcel(parcel)
                    )
                }
                list
            }
            val transactionType = parcel.readString()
            val status = parcel.readString()
            // Arguments are positional and must follow the data class's parameter order. Swapping
            // two fields of the same type would compile but mix up their values.
            return FundingRequest(
                id, cardId, fundingRuleId, childFundingRequestId, amount, fee, requestDate, fulfilledDate,
                didChangeFundingAmount, state, walletFundingType, requestType, requestInitiatorId, createdAt,
                updatedAt, anticipatedFullfillmentDate, message, messageDetails, messageLine, sourceLine,
                isWalletFundingInstantAch, instantFundingAccountId, fundingDestination, fundingSource,
                fundingClearanceDate, comments, transactionType, status
            )
        }

        /**
         * Used by Parcel when it reads arrays of FundingRequest; it returns an array of nulls that
         * the caller fills.
         */
        override fun newArray(size: Int): Array<FundingRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FundingRequest> = Creator()
    }
}
