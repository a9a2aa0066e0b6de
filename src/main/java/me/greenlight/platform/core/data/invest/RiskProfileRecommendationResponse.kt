/*
 * Wraps an optional RecommendedRiskProfile so Gson can read it from JSON and it can pass in a
 * Parcel, where the nested profile is written and read as its own Parcelable.
 */
package me.greenlight.platform.core.data.invest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RiskProfileRecommendationResponse(
    @SerializedName("recommendedRiskProfile") var recommendedRiskProfile: RecommendedRiskProfile? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<Parcelable>(RecommendedRiskProfile::class.java.classLoader) as? RecommendedRiskProfile
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the class name first, so reading needs RecommendedRiskProfile's
        // class loader.
        parcel.writeParcelable(recommendedRiskProfile, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RiskProfileRecommendationResponse> {
        override fun createFromParcel(parcel: Parcel): RiskProfileRecommendationResponse {
            return RiskProfileRecommendationResponse(parcel)
        }

        override fun newArray(size: Int): Array<RiskProfileRecommendationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
