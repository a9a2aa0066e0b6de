/*
 * Gson target whose "current" key is read as the family plan type.
 */
package me.greenlight.platform.core.data.account.management

import com.google.gson.annotations.SerializedName

data class FamilyPlanResponse(
    @SerializedName("current") val familyPlanType: me.greenlight.platform.core.data.FamilyPlanType
)
