/*
 * One knowledge-based question parsed by Gson inside VerifyIdentityResponse, made Parcelable so it
 * can be passed in a Bundle or Intent. The parcel constructor reads prompt, type and answers in
 * the order writeToParcel writes them, and changing one order without the other mixes up the
 * fields.
 */
package me.greenlight.platform.core.data.identity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifyIdentityKBAQuestion(
        @SerializedName("prompt") val prompt: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("answersList") val answers: List<String>? = null
) : Parcelable {
    /**
     * A null prompt, type or list comes back as null, because readString and createStringArrayList
     * return null for values written as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prompt)
        parcel.writeString(type)
        parcel.writeStringList(answers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyIdentityKBAQuestion> {
        override fun createFromParcel(parcel: Parcel): VerifyIdentityKBAQuestion {
            return VerifyIdentityKBAQuestion(parcel)
        }

        override fun newArray(size: Int): Array<VerifyIdentityKBAQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
