/*
 * Carries a nullable risk profile id and name that Gson reads through the SerializedName keys and
 * that can pass between Android components as a Parcelable.
 */
package me.greenlight.platform.core.data.invest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecommendedRiskProfile(@SerializedName("id") var id: Int? = null,
                                  @SerializedName("name") var name: String? = null) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them; the safe cast leaves id null if null
     * was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue is used instead of writeInt so a null id survives the round trip.
        parcel.writeValue(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecommendedRiskProfile> {
        override fun createFromParcel(parcel: Parcel): RecommendedRiskProfile {
            return RecommendedRiskProfile(parcel)
        }

        override fun newArray(size: Int): Array<RecommendedRiskProfile?> {
            return arrayOfNulls(size)
        }
    }
}
