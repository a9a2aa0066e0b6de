package me.greenlight.platform.core.data.gift

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

/**
 * Represents a Gift model.
 * @property id The ID of the gift
 * @property code The invite code
 * @property from The name of the sender
 * @property to The name of the recipient
 * @property message The message
 * @property claimedById The ID of the user who redeemed this gift
 * @property claimedByName The name of the user who redeemed this gift
 * @property claimedDate The date the gift was redeemed
 * @property rules The optional prepaid rules for this gift
 */
data class Gift(
        @SerializedName("id")
        var id: Int,
        @SerializedName("code")
        var code: String,
        @SerializedName("from")
        var from: String,
        @SerializedName("to")
        var to: String,
        @SerializedName("message")
        var message: String,
        @SerializedName("claimed_by_id")
        var claimedById: Int?,
        @SerializedName("claimed_by_name")
        var claimedByName: String?,
        @SerializedName("claimed_date")
        val claimedDate: Date?,
        @SerializedName("rules")
        var rules: List<GiftRule>?
) : Parcelable {
    /**
     * Reads must follow the exact order and types used in writeToParcel; any mismatch shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readValue(Date::class.java.classLoader) as? Date,
            ArrayList<GiftRule>().apply {
                // Rules always come back as a list, never null: when null was written, readList
                // adds nothing and the empty list remains.
                parcel.readList(this, GiftRule::class.java.classLoader)
            }
    )

    /**
     * Gets the number of prepaid rules.
     */
    fun getGiftCount(): Int {
        // A null rules list counts as zero, the same as an empty one.
        return rules?.size ?: 0
    }

    /**
     * Gets the total amount of the gift.
     */
    fun getGiftTotal(): BigDecimal {
        return when {
            // This branch covers null rules, so the !! below never sees null. Example: rule
            // amounts 10.00 and 5.50 give a total of 15.50.
            getGiftCount() == 0 -> BigDecimal.ZERO
            else -> rules!!.fold(BigDecimal.ZERO, { total, rule ->
                total.add(rule.amount)
            })
        }
    }

    /**
     * Field order here defines the parcel layout read by the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        parcel.writeString(from)
        parcel.writeString(to)
        parcel.writeString(message)
        // writeValue keeps a null ID distinct from a real number; writeInt could not.
        parcel.writeValue(claimedById)
        parcel.writeString(claimedByName)
        parcel.writeValue(claimedDate)
        parcel.writeList(rules)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Represents a prepaid rule.
     * @property type The type of prepaid rule
     * @property name The name of the rule
     * @property displayName The optional display name
     * @property displayIconUrl The optional display icon path
     * @property displayOrder The optional display order
     * @property amount The amount of the rule
     * @property active Whether the rule is active or not
     */
    data class GiftRule(
            @SerializedName("type")
            var type: String?,
            @SerializedName("name")
            var name: String,
            @SerializedName("display_name")
            var displayName: String?,
            @SerializedName("display_icon_path")
            var displayIconUrl: String?,
            @SerializedName("display_sort_order")
            var displayOrder: Int?,
            @SerializedName("amount")
            var amount: BigDecimal,
            @SerializedName("active")
            var active: Boolean
    ) : Parcelable {
        /**
         * A missing display order comes back as 0, not null, because writeToParcel stores null as
         * 0.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
                parcel.readByte() != 0.toByte()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type)
            parcel.writeString(name)
            parcel.writeString(displayName)
            parcel.writeString(displayIconUrl)
            // Null becomes 0 because writeInt cannot hold null.
            parcel.writeInt(displayOrder ?: 0)
            parcel.writeValue(amount)
            // The flag is stored as one byte and read back as true for any non-zero byte.
            parcel.writeByte(if (active) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GiftRule> {
            override fun createFromParcel(parcel: Parcel): GiftRule {
                return GiftRule(parcel)
            }

            override fun newArray(size: Int): Array<GiftRule?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Gift> {
        override fun createFromParcel(parcel: Parcel): Gift {
            return Gift(parcel)
        }

        override fun newArray(size: Int): Array<Gift?> {
            return arrayOfNulls(size)
        }
    }
}
