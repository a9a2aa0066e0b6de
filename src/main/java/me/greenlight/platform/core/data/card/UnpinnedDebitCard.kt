/*
 * Gson model of a child's card; the JSON key id fills childId, while cardId has no override and
 * reads the key cardId.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class UnpinnedDebitCard(
    @SerializedName("id") val childId: Int,
    val cardId: Int,
    @SerializedName("preferredName") val childPreferredName: String,
    @SerializedName("firstName") val childFirstName: String,
    @SerializedName("lastName") val childLastName: String
)
