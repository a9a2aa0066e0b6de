/*
 * Gson-mapped reply listing a user's preferences, where the JSON keys differ from the property
 * names.
 */
package me.greenlight.platform.core.data.spend

import com.google.gson.annotations.SerializedName

data class SpendPolicyResponse(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("preferenceList")
    val preferences: List<SpendPolicyPreference>
) {
    /**
     * An empty companion lets extension members be attached to the type.
     */
    companion object
}
