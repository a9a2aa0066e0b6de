/*
 * Gson-mapped risk profile with nullable id and name, not Parcelable.
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

data class RiskProfile(@SerializedName("id") var id: Int? = null,
                       @SerializedName("name") var name: String? = null)
