/*
 * Holds one spending rule summary as Gson fills it from JSON keys given by @SerializedName, plus
 * two fields set locally, and lets it travel between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel form a matched pair: the CREATOR companion calls the
 * constructor to rebuild an instance from bytes that writeToParcel produced. useAtTitle is a
 * derived label that uses only type and title.
 */
package me.greenlight.platform.core.data.rules

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import me.greenlight.platform.core.data.RequestType
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing API key leaves the property null, or false for
 * isPublic and cached.
 */
data class SpendingRuleSummary(
        // Data from the API
        @SerializedName("id") val id: Int? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("balance") val balance: BigDecimal? = null,
        @SerializedName("full_balance") val fullBalance: BigDecimal? = null,
        @SerializedName("hold_balance") val holdBalance: BigDecimal? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("last_comment_date") val lastCommentDate: Date? = null,
        @SerializedName("new_funding_message") val newFundingMessage: String? = null,
        @SerializedName("new_funding_message_type") val newFundingMessageType: String? = null,
        @SerializedName("new_funding_actor_id") val newFundingActorId: Int? = null,
        @SerializedName("new_funding_request_id") val newFundingRequestId: Int? = null,
        @SerializedName("new_funding_request_type") val newFundingRequestType: RequestType? = null,
        @SerializedName("new_funding_amount") val newFundingAmount: BigDecimal? = null,
        @SerializedName("new_funding_date") val newFundingDate: Date? = null,
        @SerializedName("send_change_to") val sendChangeTo: String? = null,
        @SerializedName("comment") val comment: String? = null,
        @SerializedName("comment_image_uid") val commentImageUid: String? = null,
        @SerializedName("target_balance_pct_achieved") val targetBalancePctAchieved: BigDecimal? = null,
        @SerializedName("target_balance") val targetBalance: BigDecimal? = null,
        @SerializedName("target_item") val targetItem: String? = null,
        @SerializedName("target_balance_reached_date") val targetBalanceReachedDate: Date? = null,
        @SerializedName("category") val category: String? = null,
        @SerializedName("is_public") val isPublic: Boolean = false,
        @SerializedName("share_link") val shareLink: String? = null,

        // Other data needed
        val imageUrl: String? = null,
        val cached: Boolean = false) : Parcelable {

    // Picks the preposition from type: type "giving" with title "Books" gives "for Books", while
    // "spend" or a null type gives "to Books"; a null title shows as the text "null" through the
    // string template.
    val useAtTitle: String
        get() = when (type) {
            "giving", "category" -> "for $title"
            else -> "to $title"
        }

    // Reads in exactly the order writeToParcel writes, so a field added or moved must change both.
    // Only the first 24 properties travel; imageUrl and cached take their defaults.
    // The as? casts give null instead of throwing when a value is
    // absent or of another type.
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readValue(BigDecimal::class.java.classLoader) as? BigDecimal,
            parcel.readValue(BigDecimal::class.java.classLoader) as? BigDecimal,
            parcel.readValue(BigDecimal::class.java.classLoader) as? BigDecimal,
            parcel.readString(),
            parcel.readValue(Date::class.java.classLoader) as? Date,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(RequestType::class.java.classLoader) as? RequestType,
            parcel.readValue(BigDecimal::class.java.classLoader) as? BigDecimal,
            parcel.readValue(Date::class.java.classLoader) as? Date,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(BigDecimal::class.java.classLoader) as? BigDecimal,
            parcel.readValue(BigDecimal::class.java.classLoader) as? BigDecimal,
            parcel.readString(),
            parcel.readValue(Date::class.java.classLoader) as? Date,
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readString())

    // Writes the fields in the same order the Parcel constructor reads them
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag ahead of each value, so a null id is written as null and
        // read back as null by readValue.
        parcel.writeValue(id)
        parcel.writeString(type)
        // BigDecimal and Date go through writeValue's Serializable path, which the constructor's
        // readValue calls reverse.
        parcel.writeValue(balance)
        parcel.writeValue(fullBalance)
        parcel.writeValue(holdBalance)
        parcel.writeString(title)
        parcel.writeValue(lastCommentDate)
        parcel.writeString(newFundingMessage)
        parcel.writeString(newFundingMessageType)
        parcel.writeValue(newFundingActorId)
        parcel.writeValue(newFundingRequestId)
        // Only works while RequestType is a kind of value writeValue can handle; any other kind
        // makes writeValue throw at runtime.
        parcel.writeValue(newFundingRequestType)
        parcel.writeValue(newFundingAmount)
        parcel.writeValue(newFundingDate)
        parcel.writeString(sendChangeTo)
        parcel.writeString(comment)
        parcel.writeString(commentImageUid)
        parcel.writeValue(targetBalancePctAchieved)
        parcel.writeValue(targetBalance)
        parcel.writeString(targetItem)
        parcel.writeValue(targetBalanceReachedDate)
        parcel.writeString(category)
        // Parcel has no boolean writer used here, so the flag becomes a byte of 1 or 0; the
        // constructor treats any nonzero byte as true.
        parcel.writeByte(if (isPublic) 1 else 0)
        parcel.writeString(shareLink)
    }

    // Zero states that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR, so it compiles to a static CREATOR field on the class, which
    // is the field Android looks up when it unparcels this type.
    companion object CREATOR : Parcelable.Creator<SpendingRuleSummary> {
        override fun createFromParcel(parcel: Parcel): SpendingRuleSummary {
            // Delegates to the Parcel constructor, so reading order lives in one place only.
            return SpendingRuleSummary(parcel)
        }

        override fun newArray(size: Int): Array<SpendingRuleSummary?> {
            // Returns an array of nulls sized for the caller, which fills the slots itself.
            return arrayOfNulls(size)
        }
    }
}
