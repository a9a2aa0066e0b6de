/*
 * Models one allowance activity-feed entry that Gson maps from JSON, with snake_case keys for most
 * multi-word fields. Equality and hashing cover all fifteen properties, so entries that differ in
 * any field, including display colours, are not equal. Amount and isDebit are the only nullable
 * properties; recurring defaults to false when the object is built in Kotlin.
 */
package me.greenlight.platform.core.data.rules

import java.math.BigDecimal
import java.math.BigInteger
import java.util.Date
import com.google.gson.annotations.SerializedName

data class AllowanceFeedMessage(
        val id: BigInteger,
        val type: String,
        val message: String,
        @SerializedName("message_type") val messageType: String,
        val date: Date,
        @SerializedName("text_color") val textColor: String,
        @SerializedName("bullet_color") val bulletColor: String,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("image_uid") val imageUid: String,
        @SerializedName("user_name") val userName: String,
        @SerializedName("status") val status: String,
        @SerializedName("transaction_type") val transactionType: String,
        @SerializedName("amount") val amount: BigDecimal?,
        @SerializedName("isDebit") val isDebit:Boolean? = null,
        val recurring: Boolean = false
) {
    /**
     * Compares every property in turn and returns false on the first mismatch; the identity check
     * lets a comparison of an object with itself return early.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllowanceFeedMessage) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (message != other.message) return false
        if (messageType != other.messageType) return false
        // Date equality compares the exact millisecond instant, so two entries on the same day but
        // at different times are not equal.
        if (date != other.date) return false
        if (textColor != other.textColor) return false
        if (bulletColor != other.bulletColor) return false
        if (userId != other.userId) return false
        if (imageUid != other.imageUid) return false
        if (userName != other.userName) return false
        if (status != other.status) return false
        if (transactionType != other.transactionType) return false
        // Uses BigDecimal.equals, so 2.5 and 2.50 differ, and a null amount equals only another
        // null.
        if (amount != other.amount) return false
        if (isDebit != other.isDebit) return false
        if (recurring != other.recurring) return false

        return true
    }

    /**
     * Combines each property hash with the factor 31 in the same order as equals, so equal entries
     * always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + messageType.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + bulletColor.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + imageUid.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + transactionType.hashCode()
        // A null amount or a null isDebit contributes 0 to the hash.
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (isDebit?.hashCode() ?: 0)
        // Maps the boolean to 1 or 0 rather than calling Boolean.hashCode; this stays consistent
        // with equals because equal flags give equal values.
        result = 31 * result + (if (recurring) 1 else 0)
        return result
    }
}
