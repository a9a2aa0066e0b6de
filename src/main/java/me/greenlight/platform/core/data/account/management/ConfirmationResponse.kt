/*
 * Carries the features a plan change disables and enables, plus its processing, billing and
 * protection-start dates, and makes them Parcelable. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package me.greenlight.platform.core.data.account.management

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ConfirmationResponse(

    val featuresDisabled: ArrayList<String>?,
    val featuresEnabled: ArrayList<String>?,
    val planChangeProcessingDate: Date,
    val nextBillingDate: Date,
    val mobileProtectionStartDate: Date
) : Parcelable {

    /**
     * Each date comes back through Java serialization, and the cast throws if the value read is
     * null or not a Date.
     */
    constructor(source: Parcel) : this(
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.readSerializable() as Date,
        source.readSerializable() as Date,
        source.readSerializable() as Date
    )

    override fun describeContents() = 0

    /**
     * writeStringList records a null list as a marker, so the nullable feature lists read back as
     * null.
     */
    override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
        writeStringList(featuresDisabled)
        writeStringList(featuresEnabled)
        writeSerializable(planChangeProcessingDate)
        writeSerializable(nextBillingDate)
        writeSerializable(mobileProtectionStartDate)
    }

    /**
     * The static CREATOR is required for Android to rebuild instances from a parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationResponse> =
            object : Parcelable.Creator<ConfirmationResponse> {
                override fun createFromParcel(source: Parcel): ConfirmationResponse =
                    ConfirmationResponse(source)

                override fun newArray(size: Int): Array<ConfirmationResponse?> =
                    arrayOfNulls(size)
            }
    }
}
