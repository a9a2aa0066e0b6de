package me.greenlight.platform.core.data.account.management

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike the other classes here, this one has no Parcelable support.
 */
data class FamilyPlanResponse(
    @c_2("current") val familyPlanType: me.greenlight.platform.core.data.FamilyPlanType
)
